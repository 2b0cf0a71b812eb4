/*
 * Shows a tips dialog that says the class's student face library is empty. The teacher cannot
 * dismiss it by back press or by touching outside. One button declines, and the other opens a
 * screen for entering students. The optional callback then receives false or true to report the
 * choice.
 */
package com.drabedex.app.teacher.utils

import android.app.Activity
import android.view.View

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse.DataBean.ListBean
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ManageCenterActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.TryExperienceClassStudentDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog

import kotlin.jvm.JvmStatic

object PhotoUploadUtils {

    @JvmStatic
    fun showAddStudentTipsDialog(activity: Activity, schoolId: Int, trialClassId: Int, trialClassName: String, onButtonClick: ((add: Boolean) -> Unit)?) {
        val dialog = TipsDialog(activity)
        dialog.titleText = "提醒"
        dialog.contentText = "当前班级学生人脸库为空，拍摄到的照片无法进行人脸识别，请先录入学生人脸库"
        dialog.setOkBtnText("暂不添加")
        dialog.setCancelText("去录入")
        dialog.setCancelBtnTextSize(14f)
        dialog.setOkClickListener { v: View? ->
            dialog.dismiss()
            onButtonClick?.invoke(false)
        }
        dialog.setCancelClickListener { v: View? ->
            dialog.dismiss()
            // AiHomePresenter.chooseAiSchool must be set before this button is tapped, because a
            // null value throws here. An adminType of exactly 0 opens the manage center for
            // schoolId. A null or any other value opens the trial class detail screen, built from
            // trialClassId and trialClassName.
            val chooseAiSchool = AiHomePresenter.chooseAiSchool!!
            if (chooseAiSchool.adminType == null || chooseAiSchool.adminType != 0) {
                TryExperienceClassStudentDetailsActivity.startActivity(activity, ListBean(trialClassId, trialClassName))
            } else {
                ManageCenterActivity.startActivity(activity, schoolId, AiHomePresenter.chooseAiSchool!!.adminType)
            }
            onButtonClick?.invoke(true)
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

}

/*
 * Lists a school's classes for attendance. The school id arrives as the SCHOOL_ID extra and is
 * used three ways: it goes into one class request, the monthly records button, and each class
 * row's attendance screen. The request's success callback fills the list, and its failure callback
 * only shows a toast.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** 考勤记录 of the school (SCHOOL_ID): its classes, each opening today's attendance; the button opens the monthly records. */
class CheckWorkManageActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, schoolId: Int) {
            context.startActivity(Intent(context, CheckWorkManageActivity::class.java).putExtra("SCHOOL_ID", schoolId))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("考勤记录")
        // A missing SCHOOL_ID reads as 0, and that 0 is still sent to the request and to the
        // monthly screen.
        val schoolId = intent.getIntExtra("SCHOOL_ID", 0)
        button("月度考勤") { AiaMonthSignInActivity.startActivity(this, schoolId) }
        NetHelper.instance().aiApi.findSchoolClass(schoolId).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            val data = it.data ?: emptyList()
            if (data.isEmpty()) row("暂无班级")
            textList(data, { c -> c.className }, { "今日考勤 >" }) { c -> AiaAttendanceStudentActivity.startActivity(this, c, schoolId) }
        }, { showToast("网络错误") })
    }
}

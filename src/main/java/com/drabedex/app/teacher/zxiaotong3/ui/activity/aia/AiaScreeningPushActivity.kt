/*
 * Loads one child's photos for one day and shows them in a grid where a tap ticks a photo. The
 * ticked photos can then be pushed to the parents. The photos list is filled by the request and
 * shared with the button handler, which reads each isChoose flag toggled by photoGrid. On code 200
 * the screen posts ObservationalNotesSendEvent and finishes.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.zxiaotong3.event.ObservationalNotesSendEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import de.greenrobot.event.EventBus

/** Screens a child's photos of a day (STUDENT: id, name, classId, viewDate) and sends the ticked ones to the parents. */
class AiaScreeningPushActivity : AiaSimpleActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, student: StudentListBean, students: ArrayList<StudentListBean>, mode: ClassScreeningPushPresenter.Mode) {
            activity.startActivity(Intent(activity, AiaScreeningPushActivity::class.java).putExtra("STUDENT", student).putExtra("STUDENTS", students)
                .putExtra("MODE", mode))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Unchecked cast: the STUDENT extra must be present, or this line throws.
        val s = intent.getSerializableExtra("STUDENT") as StudentListBean
        bar.setTitleName("${s.studentName ?: ""}照片筛选")
        row("日期", s.viewDate ?: "")
        val photos = ArrayList<PushEntity>()
        NetHelper.instance().aiApi.findStudentEmotionImg(s.id, s.viewDate, 0, 1, 100).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            photos.addAll(it.data ?: ArrayList())
            // An empty result adds a notice row and still sets an empty grid.
            if (photos.isEmpty()) row("暂无照片")
            photoGrid(photos, true)
        }, { showToast("网络错误") })
        button("推送给家长") {
            // Until the request returns, photos is empty, so a tap here only asks for a choice.
            val chosen = photos.filter { it.isChoose }
            if (chosen.isEmpty()) return@button showToast("请选择图片")
            // Ticked ids are joined by commas; for example, ids 12, 15 and 20 are sent as
            // "12,15,20".
            NetHelper.instance().aiApi.pushStudentImg(s.classId, s.id, s.viewDate, chosen.joinToString(",") { it.id.toString() }).call(this, {
                showToast(if (it.code == 200) "发送成功" else it.msg)
                if (it.code == 200) {
                    EventBus.getDefault().post(ObservationalNotesSendEvent())
                    finish()
                }
            }, { showToast("网络错误") })
        }
    }
}

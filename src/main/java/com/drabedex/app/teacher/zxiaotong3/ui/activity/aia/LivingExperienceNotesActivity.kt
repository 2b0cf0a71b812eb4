/*
 * Shows one child's photos for an activity on a date. The extras put by startACtivity supply the
 * title, the two header rows and the four request parameters, and the reply fills a three-column
 * grid. Tapping a photo hands the whole list and its position to SafeWarningPictureLookActivity.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.LivingExperienceNotesAdapter

/** A child's AI photos of an AI+ activity on a day; a photo opens the viewer. */
class LivingExperienceNotesActivity : AiaSimpleActivity() {
    companion object {
        fun startACtivity(context: Context, activityId: Int, schoolId: Int, classId: Int, studentId: Int, activityName: String?, studentName: String?, date: String?) {
            context.startActivity(Intent(context, LivingExperienceNotesActivity::class.java).putExtra("ACTIVITY_ID", activityId).putExtra("SCHOOL_ID", schoolId)
                .putExtra("CLASS_ID", classId).putExtra("STUDENT_ID", studentId).putExtra("ACTIVITY_NAME", activityName)
                .putExtra("STUDENT_NAME", studentName).putExtra("DATE", date))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The name is read once and reused for both the title and the photo viewer.
        val name = intent.getStringExtra("STUDENT_NAME") ?: ""
        bar.setTitleName("${name}的观察记录")
        row("活动", intent.getStringExtra("ACTIVITY_NAME") ?: "")
        row("日期", intent.getStringExtra("DATE") ?: "")
        // Missing id extras go out as 0 and a missing DATE as an empty string; the same DATE text
        // is the one shown in the 日期 row.
        NetHelper.instance().aiApi.findLivingExperienceNotes(intent.getIntExtra("ACTIVITY_ID", 0), intent.getIntExtra("CLASS_ID", 0),
            intent.getIntExtra("STUDENT_ID", 0), intent.getStringExtra("DATE") ?: "").call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            val data = it.data ?: ArrayList()
            if (data.isEmpty()) row("暂无照片")
            list.layoutManager = GridLayoutManager(this, 3)
            list.adapter = LivingExperienceNotesAdapter(data, this).apply {
                // data is the same list the adapter shows, so position p indexes the photo that
                // was tapped.
                setOnRecyclerViewItemChildClickListener { _, _, p -> SafeWarningPictureLookActivity.startActivity(this@LivingExperienceNotesActivity, data, p, false, name) }
            }
        }, { showToast("网络错误") })
    }
}

/*
 * Loads today's per-child photo status for one class and shows it as two count rows followed by
 * one row per child. The day is today's date formatted as yyyy-MM-dd, and the user id comes from
 * MySPreferences. A child counts as detected only when isImg is 1; any other value counts as not
 * detected.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SafeClassEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import java.util.Date

/** Today's attendance of a class (CLASS): each child, detected (photographed today) or not. */
class AiaAttendanceStudentActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, classEntity: SafeClassEntity, schoolId: Int) {
            context.startActivity(Intent(context, AiaAttendanceStudentActivity::class.java).putExtra("CLASS", classEntity).putExtra("SCHOOL_ID", schoolId))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Without the CLASS extra the method returns here, leaving the body and title unset.
        val c = intent.getParcelableExtra<SafeClassEntity>("CLASS") ?: return
        bar.setTitleName("${c.className}今日考勤")
        NetHelper.instance().aiApi.getqueryPhizByClassId(MySPreferences.getLong("userId"), c.classId, DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd"))
            .call(this, {
                if (it.code != 200) return@call showToast(it.msg)
                val data = it.data ?: emptyList()
                // Example: flags 1, 0 and 1 give 已检测 2人 and 未检测 1人. The two counts always add up
                // to the list size.
                row("已检测", "${data.count { s -> s.isImg == 1 }}人")
                row("未检测", "${data.count { s -> s.isImg != 1 }}人")
                textList(data, { s -> s.studentName }, { s -> if (s.isImg == 1) "已检测" else "未检测" })
            }, { showToast("网络错误") })
    }
}

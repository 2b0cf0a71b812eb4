/*
 * Shows which children of one class were not detected today. The class id, the stored userId from
 * MySPreferences and today's date as yyyy-MM-dd go into one request. The reply is then filtered
 * down to the children without a detected image.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import java.util.Date

/** The children of a class (CLASS_ID) not detected today. */
class CheckWorkNoticeActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Activity, classId: String) {
            context.startActivity(Intent(context, CheckWorkNoticeActivity::class.java).putExtra("CLASS_ID", classId))
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("未检测到的学生")
        // CLASS_ID arrives as a String and is parsed here, so null or non-numeric text such as
        // "A1" becomes 0.
        val classId = intent.getStringExtra("CLASS_ID")?.toIntOrNull() ?: 0
        NetHelper.instance().aiApi.getqueryPhizByClassId(MySPreferences.getLong("userId"), classId, DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd"))
            .call(this, {
                if (it.code != 200) return@call showToast(it.msg)
                // Only isImg equal to 1 counts as detected, so 0, 2 or any other value keeps the
                // child in the list.
                val absent = (it.data ?: emptyList()).filter { s -> s.isImg != 1 }
                if (absent.isEmpty()) row("今日学生均已检测到")
                textList(absent, { s -> s.studentName }, { "今日未检测到" })
            }, { showToast("网络错误") })
    }
}

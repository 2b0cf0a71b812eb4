/*
 * Reads a class's timetable in one request and draws it as plain TextViews in timetable_body. For
 * each weekday 1 to 7 it adds a green heading, then that day's courses in start-time order, or a
 * grey 暂无课程 line when the day has none.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** A class's whole week timetable, read only ("课表预览"). */
class PreviewTimetableActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val CLASS_ID = "CLASS_ID"

        fun startActivity(context: Context, classId: Int) {
            context.startActivity(Intent(context, PreviewTimetableActivity::class.java).putExtra(CLASS_ID, classId))
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_preview_timetable

    override fun initializationActivity(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_title).text = "课表预览"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        val body = findViewById<LinearLayout>(R.id.timetable_body)
        NetHelper.instance().aiApi.findCurriculum(intent.getIntExtra(CLASS_ID, 0)).call(this, {
            // A non-200 code or missing data shows the message and draws nothing.
            if (it.code != 200 || it.data == null) {
                showToast(it.msg)
                return@call
            }
            val all = it.data.list ?: emptyList()
            for (d in 1..7) {
                // d picks the weekday character: d = 1 gives 星期一 and d = 7 gives 星期天.
                body.addView(line("星期" + "一二三四五六天"[d - 1], 16f, 0xFF2EB66B.toInt()))
                // Courses are matched only on week values 1 to 7 and sorted as strings. So "08:30"
                // comes before "14:00", and a null start time, read as "", comes first.
                val day = all.filter { c -> c.week == d }.sortedBy { c -> c.startTime ?: "" }
                if (day.isEmpty()) body.addView(line("暂无课程", 14f, 0xFF999999.toInt()))
                day.forEach { c -> body.addView(line("${c.startTime ?: ""}～${c.endTime ?: ""}    ${c.courseName ?: ""}", 14f, 0xFF333333.toInt())) }
            }
        }, { showToast("网络错误") })
    }

    /**
     * The color literals exceed Int, hence toInt at the call sites. Size is in sp, and padding is
     * 12 px above and below.
     */
    private fun line(s: String, size: Float, color: Int) = TextView(this).apply {
        text = s
        textSize = size
        setTextColor(color)
        setPadding(0, 12, 0, 12)
    }
}

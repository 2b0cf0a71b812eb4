/*
 * Cards of a summary report screen. Each card is an AiaPartFragment subclass with a fixed title
 * that turns report values into lines of text. Most cards are filled by the host through a setter.
 * The mood and photo cards instead read the entity id, the report type and the date type from
 * their arguments and make their own request when their view is created. The private ranking
 * helper builds the numbered list shared by both star cards.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.View
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportCurveTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportStarEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.FinalReportDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.SafeWarningPictureLookActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.FinalReportDetailsView

// The parts of a summary report (FinalReportDetailsActivity).

/** Kindergarten report head: classes analysed and pushed, moments and pushes. */
class ClockingInHeaderSchoolFragment : AiaPartFragment("数据概况") {
    /**
     * Each count goes on its own line of the card's text.
     */
    fun headInfo(countAnalysisNum: Int, classPushCount: Int, countPushImgNum: Int, countPushPersion: Int) =
        setText("完成分析班级：$countAnalysisNum\n推送班级：$classPushCount\n推送瞬间：$countPushImgNum\n推送人次：$countPushPersion")
}

/** Class report head: children analysed and moments pushed. */
class ClockingInHeaderClasssFragment : AiaPartFragment("数据概况") {
    fun headInfo(countAnalysisNum: Int, countPushImgNum: Int) = setText("完成分析：$countAnalysisNum\n推送瞬间：$countPushImgNum")
}

/** Attendance. */
class ClockingInPieModelFragment : AiaPartFragment("出勤统计") {
    /**
     * The rate is outAttendance * 100 / shouldAttendance, for example 18 of 20 gives "90.0%". A
     * shouldAttendance of 0 shows "0.0%" and not the result of a float division by zero.
     */
    fun setData(outAttendance: Int, shouldAttendance: Int, notAttendance: Int, type: DateTimeFromatUtil.DateType?) =
        setText("应出勤：$shouldAttendance\n实际出勤：$outAttendance\n缺勤：$notAttendance\n${unit(type)}出勤率：" +
            percent(if (shouldAttendance == 0) 0f else outAttendance * 100f / shouldAttendance))
}

/** The focus curve, as lines, and its summary. */
class ClokingInCurveModelFragment : AiaPartFragment("平均专注度") {
    /**
     * Both parts are kept because they come from two setters that may be called in either order;
     * each setter rebuilds the text from both.
     */
    private var curve = ""
    private var summary = ""

    fun setDataCurve(values: ArrayList<Float>, keys: ArrayList<String>, type: DateTimeFromatUtil.DateType?, reportType: FinalReportDetailsView.ReportType?) {
        // There is one line per key; a missing value counts as 0. For example, keys [a, b] with
        // values [80.5] give "a：80.5%" and "b：0.0%", and values beyond the keys are ignored.
        curve = keys.indices.joinToString("\n") { "${keys[it]}：${percent(values.getOrElse(it) { 0f })}" }
        // Empty parts are dropped, so the text has no blank line while the other part hasn't
        // arrived.
        setText(listOf(curve, summary).filter { it.isNotEmpty() }.joinToString("\n"))
    }

    fun setReportCurveTextEntity(e: ReportCurveTextEntity) {
        // average is formatted as a percentage; a null highest or lowest prints as empty.
        summary = "平均专注度${percent(e.average)}，最高：${e.highest ?: ""}，最低：${e.lowest ?: ""}"
        setText(listOf(curve, summary).filter { it.isNotEmpty() }.joinToString("\n"))
    }
}

/** The report's moods (loaded with the report's extras as arguments). */
class ClokingInMoodFragment : AiaPartFragment("快乐指数") {
    /**
     * Starts true, so noShare reports true until a 200 reply with at least one mood arrives.
     */
    private var empty = true

    /** True while there is no mood to share. */
    fun noShare() = empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no request is made and the card stays without text.
        val a = arguments ?: return
        // The arguments must hold DATE_TYPE as a DateTimeFromatUtil.DateType; its enum name is
        // what the request sends.
        NetHelper.instance().aiApi.getReportMood(a.getInt(FinalReportDetailsActivity.ENTITY_ID), a.getInt(FinalReportDetailsActivity.REPORT_TYPE),
            (a.getSerializable(FinalReportDetailsActivity.DATE_TYPE) as DateTimeFromatUtil.DateType).name).call(null, {
            val d = it.data ?: ArrayList()
            // A reply code other than 200 counts as empty even if it carries data.
            empty = it.code != 200 || d.isEmpty()
            setText(if (empty) "暂无数据" else d.joinToString("\n") { m -> "${m.name}：${percent(m.value)}" })
        })
    }
}

/** The day's cutest moments (loaded with the report's extras as arguments); a photo opens the viewer. */
class ClokingInPicsFragment : AiaPartFragment("最可爱的瞬间") {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val a = arguments ?: return
        NetHelper.instance().aiApi.getReportPics(a.getInt(FinalReportDetailsActivity.ENTITY_ID), a.getInt(FinalReportDetailsActivity.REPORT_TYPE),
            (a.getSerializable(FinalReportDetailsActivity.DATE_TYPE) as DateTimeFromatUtil.DateType).name).call(null, {
            val d = it.data ?: ArrayList()
            // An empty list shows the no-photo text, and the call below still installs an empty
            // grid.
            if (d.isEmpty()) setText("暂无照片")
            // The viewer gets the whole list and the tapped index, so it can page through all the
            // photos.
            setPhotos(d) { i -> SafeWarningPictureLookActivity.startActivity(requireContext(), d, i, false, "") }
        })
    }
}

/** The favourite courses, and the classes without data. */
class LikeCurriculumHistogramFragment : AiaPartFragment("最喜欢的课程") {
    fun setData(courses: ArrayList<String>, values: ArrayList<Float>, noDataClasses: ArrayList<String>, type: DateTimeFromatUtil.DateType?,
                reportType: FinalReportDetailsView.ReportType?) {
        // Courses are paired with values by index; a missing value shows as 0.0%, as in the curve
        // card.
        val lines = courses.indices.map { "${courses[it]}：${percent(values.getOrElse(it) { 0f })}" }.toMutableList()
        // Classes without data are added as one line joined with "、".
        if (noDataClasses.isNotEmpty()) lines.add("暂无数据：" + noDataClasses.joinToString("、"))
        // "暂无数据" appears only when there are neither courses nor classes without data.
        setText(if (lines.isEmpty()) "暂无数据" else lines.joinToString("\n"))
    }
}

/**
 * Entries are numbered in the order the server sent them, with no sorting. For example, A at 95.2
 * and B at 90 give "1. A  95.2%" and "2. B  90.0%". A null or empty list gives "暂无数据".
 */
private fun ranking(e: ReportStarEntity) = (e.list ?: emptyList()).mapIndexed { i, c -> "${i + 1}. ${c.name}  ${AiaPartFragment.percent(c.value)}" }
    .joinToString("\n").ifEmpty { "暂无数据" }

/** Kindergarten report: the classes of the best focus this week or month. */
class StarAIClassFragment : AiaPartFragment("五星课堂") {
    /**
     * The heading takes the unit word, so WEEK gives "本周…" and MONTH gives "本月…".
     */
    fun setData(e: ReportStarEntity, type: DateTimeFromatUtil.DateType?) = setText("本${unit(type)}课堂专注度排名前十\n" + ranking(e))
}

/** Class report: the winning classes. */
class StarAIClassRoomFragment : AiaPartFragment("优胜班级") {
    fun setData(e: ReportStarEntity, type: DateTimeFromatUtil.DateType?) = setText("本${unit(type)}优胜班级\n" + ranking(e))
}

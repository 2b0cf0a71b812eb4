/*
 * Shows a school or class summary report built from fragments placed into five FrameLayout slots
 * that are created at runtime inside detail_body. The DATE_TYPE and REPORT_TYPE extras decide the
 * fragments: slot 0 holds the header, slots 1 and 2 the pie and curve charts, and slots 3 and 4
 * vary by day, week or month. The presenter sends data back through the FinalReportDetailsView
 * callbacks, and each callback forwards it to fragment fields that are non-null, so data for
 * fragments this report type did not create is dropped. The slots must be appended before any
 * replaceFragment call so their ids exist, and the share button builds an H5 link from the extras
 * and the presenter's start and end times.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.utilitys.StatusBarUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.JPushEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportCurveTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportStarEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.FinalReportDetailsPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClockingInHeaderClasssFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClockingInHeaderSchoolFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClockingInPieModelFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClokingInCurveModelFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClokingInMoodFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.ClokingInPicsFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.LikeCurriculumHistogramFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.StarAIClassFragment
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.StarAIClassRoomFragment
import com.drabedex.app.teacher.zxiaotong3.view.aia.FinalReportDetailsView
import com.drabedex.app.teacher.zxiaotong3.weiget.IdsUtils

/**
 * 总结报告详情页面
 */
class FinalReportDetailsActivity : BaseActivity<FinalReportDetailsPresenter>(),
    FinalReportDetailsView {
    /**
     * The presenter is created with this activity as its view, which is how its results come back
     * through the callbacks below.
     */
    override fun iPresenter(): FinalReportDetailsPresenter = FinalReportDetailsPresenter(this)

    /**
     * 标题头布局 fragment
     */
    var clockingInHeaderSchoolFragment: ClockingInHeaderSchoolFragment? = null

    /**
     * 标题头布局 fragment
     */
    var clockingInHeaderClasssFragment: ClockingInHeaderClasssFragment? = null

    /**
     * 饼状图fragment
     */
    var clockingInPieModelFragment: ClockingInPieModelFragment? = null

    /**
     * 平均专注度fragment
     */
    var clokingInCurveModelFragment: ClokingInCurveModelFragment? = null

    /**
     * 快乐指数fragment
     */
    var clockingInMoodFragment: ClokingInMoodFragment? = null

    /**
     * 最可爱的瞬间fragment
     */
    var clockingInPicsFragment: ClokingInPicsFragment? = null

    /**
     * 喜爱课程柱状图
     */
    var likeCurriculumHistogramFragment: LikeCurriculumHistogramFragment? = null

    /**
     * 五星课堂 fragment
     * 本周、本月课堂专注度排名前十、最有存在感班级前十
     */
    var starAIClassFragment: StarAIClassFragment? = null

    /**
     * 优胜班级
     */
    var starAIClassRoomFragment: StarAIClassRoomFragment? = null


    /**
     * 报告类型，学校或班级
     */
    val reportType by lazy {
        // A REPORT_TYPE of 0, or a missing extra, gives SCHOOL, and any other value gives CLASS.
        // Because the value is lazy, the intent is read only on first access and is then cached.
        if (intent.getIntExtra(
                REPORT_TYPE,
                0
            ) == 0
        ) FinalReportDetailsView.ReportType.SCHOOL else FinalReportDetailsView.ReportType.CLASS
    }


    @SuppressLint("SetTextI18n")
    override fun initializationActivity(savedInstanceState: Bundle?) {
        // The view_padding spacer below is given the status bar's height, so content laid out
        // after it starts beneath the status bar.
        statusBarMode(true)
        findViewById<View>(R.id.view_padding).layoutParams =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(this)
            )


        // Callers must supply DATE_TYPE, because a missing extra makes this cast to a non-null
        // type throw before any fragment is added.
        val dType =
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType
        //添加五个fragment容器
        appendFramesCount(5)

        //填充注入 头部班级统计信息
        if (reportType == FinalReportDetailsView.ReportType.SCHOOL) {
            // Slot 0 holds the header. Only one of the two header fields is ever set, which is
            // what lets headInfo call both safely.
            clockingInHeaderSchoolFragment =
                ClockingInHeaderSchoolFragment()
            replaceFragment(IdsUtils.indexFindIds(0), clockingInHeaderSchoolFragment)
        } else {
            clockingInHeaderClasssFragment =
                ClockingInHeaderClasssFragment()
            replaceFragment(IdsUtils.indexFindIds(0), clockingInHeaderClasssFragment)
        }


        // Slot layout by date type: DAY puts mood in slot 3 and pictures in slot 4, WEEK puts mood
        // and a star fragment, and MONTH puts the course histogram and a star fragment. Any other
        // value leaves slots 3 and 4 as empty frames.
        when (dType) {
            //日报
            DateTimeFromatUtil.DateType.DAY -> {
                //快乐指数
                clockingInMoodFragment =
                    ClokingInMoodFragment()
                //最可爱的瞬间
                clockingInPicsFragment =
                    ClokingInPicsFragment()

                // These two fragments get the whole extras bundle, including ENTITY_ID,
                // REPORT_TYPE and DATE_TYPE, as their arguments. The other fragments get no
                // arguments and rely on the callbacks.
                clockingInMoodFragment?.arguments = intent.extras
                clockingInPicsFragment?.arguments = intent.extras

                replaceFragment(IdsUtils.indexFindIds(3), clockingInMoodFragment)
                replaceFragment(IdsUtils.indexFindIds(4), clockingInPicsFragment)
            }
            //周报
            DateTimeFromatUtil.DateType.WEEK -> {
                //快乐指数
                clockingInMoodFragment =
                    ClokingInMoodFragment()
                clockingInMoodFragment?.arguments = intent.extras
                replaceFragment(IdsUtils.indexFindIds(3), clockingInMoodFragment)

                // Only one of starAIClassFragment and starAIClassRoomFragment is created, so
                // starClass fills just the fragment that matches the report type.
                if (reportType == FinalReportDetailsView.ReportType.SCHOOL) {
                    this.starAIClassFragment =
                        StarAIClassFragment()
                    replaceFragment(IdsUtils.indexFindIds(4), this.starAIClassFragment)

                } else {
                    starAIClassRoomFragment =
                        StarAIClassRoomFragment()
                    replaceFragment(IdsUtils.indexFindIds(4), this.starAIClassRoomFragment)
                }

            }
            //月报
            DateTimeFromatUtil.DateType.MONTH -> {
                // likeCurriculumHistogramFragment is non-null only for monthly reports, so
                // likeCurriculum has no effect for day and week reports.
                likeCurriculumHistogramFragment =
                    LikeCurriculumHistogramFragment()
                replaceFragment(IdsUtils.indexFindIds(3), likeCurriculumHistogramFragment)

                //判断是班级报告还是学校报告
                if (reportType == FinalReportDetailsView.ReportType.SCHOOL) {
                    starAIClassFragment =
                        StarAIClassFragment()
                    replaceFragment(IdsUtils.indexFindIds(4), this.starAIClassFragment)

                } else {
                    starAIClassRoomFragment =
                        StarAIClassRoomFragment()
                    replaceFragment(IdsUtils.indexFindIds(4), this.starAIClassRoomFragment)

                }

            }
            else -> {
            }
        }

        //饼图填充
        clockingInPieModelFragment =
            ClockingInPieModelFragment()
        //曲线填充
        clokingInCurveModelFragment =
            ClokingInCurveModelFragment()

        // The pie and curve fragments are placed for every date type, so pieChartSignIn and
        // curveEmotion always have a target.
        replaceFragment(IdsUtils.indexFindIds(1), clockingInPieModelFragment)
        replaceFragment(IdsUtils.indexFindIds(2), clokingInCurveModelFragment)

    }

    /**
     * 添加帧序列
     */
    private fun appendFramesCount(count: Int) {
        // Frames are appended in index order, so slot i sits at position i inside detail_body.
        // Calling this again would add a second set of frames with the same ids.
        for (i in 0 until count) {
            val frameLayout = createFrameLayout(IdsUtils.indexFindIds(i))
            findViewById<LinearLayout>(R.id.detail_body).addView(frameLayout)
        }
    }

    /**
     * 创建fragment的fragmentlayout
     */
    fun createFrameLayout(frameId: Int): FrameLayout {
        // The id comes from IdsUtils.indexFindIds, the same lookup replaceFragment uses, which
        // ties each fragment to its slot.
        return FrameLayout(this).apply {
            this.id = frameId
        }
    }

    /**
     * 头部布局信息
     */
    @SuppressLint("SetTextI18n")
    override fun headInfo(
        countAnalysisNum: Int, //完成分析的班级
        classPushCount: Int, //推送的班级
        countPushImgNum: Int, //推送瞬间
        time: String, //时间
        countPushPersion: Int
    ) {
        // The school header gets four counts, while the class header gets only the analysis and
        // picture counts. Whichever header was not created is null and is skipped.
        clockingInHeaderSchoolFragment?.headInfo(
            countAnalysisNum,
            classPushCount,
            countPushImgNum,
            countPushPersion
        )
        clockingInHeaderClasssFragment?.headInfo(countAnalysisNum, countPushImgNum)
        findViewById<TextView>(R.id.date_time_text).text = time

    }

    /**
     * The date type is read from the intent again on every call, and it is passed along with the
     * three attendance counts.
     */
    override fun pieChartSignIn(outAttendance: Int, shouldAttendance: Int, notAttendance: Int) {
        clockingInPieModelFragment?.setData(
            outAttendance,
            shouldAttendance,
            notAttendance,
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType
        )
    }

    /**
     * The curve fragment also receives the report type, so the same data can be shown differently
     * for a school or a class.
     */
    override fun curveEmotion(
        lineData: ArrayList<Float>,
        lineKeyData: ArrayList<String>
    ) {
        clokingInCurveModelFragment?.setDataCurve(
            lineData,
            lineKeyData,
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType,
            reportType
        )
    }

    /**
     * Text for the curve is sent separately from the curve data, so the two can arrive in either
     * order.
     */
    override fun curveEmotionText(reportCurveTextEntity: ReportCurveTextEntity) {
        clokingInCurveModelFragment?.setReportCurveTextEntity(reportCurveTextEntity)
    }

    /**
     * For a DAY report both star fields are null, so this call does nothing.
     */
    override fun starClass(reportStarEntity: ReportStarEntity) {
        //本周、本月课堂专注度排名前十
        starAIClassFragment?.setData(
            reportStarEntity,
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType
        )
        //优胜班级
        starAIClassRoomFragment?.setData(
            reportStarEntity,
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType
        )
    }

    /**
     * 最喜欢的课程
     */
    override fun likeCurriculum(
        courseValues: ArrayList<String>,
        columnValues: ArrayList<Float>,
        notDataClassName: ArrayList<String>
    ) {
        // The histogram receives the date type and the report type along with course names, values
        // and names that have no data.
        likeCurriculumHistogramFragment?.setData(
            courseValues,
            columnValues,
            notDataClassName,
            intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType,
            reportType
        )
    }

    /**
     * Exposes the cached lazy value so the presenter can ask which kind of report it is loading.
     */
    override fun reportType(): FinalReportDetailsView.ReportType {
        return reportType
    }

    override fun initView(): Int {
        return R.layout.activity_final_report_details
    }

    /**
     * Both buttons use the activity as their listener, and onClick tells them apart by view
     * identity.
     */
    override fun initViewClickListeners() {
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.share_btn).setOnClickListener(this)
    }

    /**
     * Each branch compares v with the view that findViewById returns, so a click from any other
     * view falls through without effect.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            findViewById<ImageView>(R.id.back_btn) -> {
                onBackPressed()
            }

            findViewById<ImageView>(R.id.share_btn) -> {
                // Sharing does nothing until the presenter has set both startTime and endTime.
                if (presenter.startTime != null && presenter.endTime != null) {
                    val typeId: Int
                    var title = ""
                    var summary = ""
                    //判断dateType类型
                    when (intent.getSerializableExtra(DATE_TYPE) as DateTimeFromatUtil.DateType) {
                        //日报
                        DateTimeFromatUtil.DateType.DAY -> {
                            // lookId in the share link is 1 for DAY, 2 for WEEK and 3 for MONTH.
                            // Every other value falls back to 1.
                            typeId = 1
                            title =
                                "晨光AI日总结报告"
                            // The summary inserts startTime formatted with the pattern "dd", the
                            // day of the month, in front of 号.
                            summary =
                                "${DateTimeFromatUtil.toCustomTime(
                                    presenter.startTime,
                                    "dd"
                                )}号整体出勤、平均专注度、快乐指数总结"
                            //上报ViewFindClick
                            MobclickAgent.onEvent(this, "FIND_CLICK_13")

                        }
                        //周报
                        DateTimeFromatUtil.DateType.WEEK -> {
                            typeId = 2
                            title =
                                "晨光AI周总结报告"
                            summary =
                                "本周整体出勤、平均专注度、快乐指数总结"
                            //上报ViewFindClick
                            MobclickAgent.onEvent(this, "FIND_CLICK_14")

                        }
                        //月报
                        DateTimeFromatUtil.DateType.MONTH -> {
                            typeId = 3
                            title =
                                "晨光AI月度总结报告"
                            summary =
                                "${DateTimeFromatUtil.toCustomTime(
                                    presenter.startTime,
                                    "MM"
                                )}月整体出勤、平均专注度、快乐指数总结"
                            //上报ViewFindClick
                            MobclickAgent.onEvent(this, "FIND_CLICK_15")
                        }
                        else -> {
                            // In this branch the title and summary stay empty strings, and no
                            // analytics event is sent.
                            typeId = 1
                        }
                    }
                    // The or value is 1 only when a mood fragment exists and its noShare() returns
                    // false. A monthly report has no mood fragment, so it always gets 2.
                    val or =
                        if (clockingInMoodFragment?.noShare() == false) 1 else 2
                    // The logged URL is built the same way as the shared URL below.
                    Log.d(
                        "share_Url",
                        "${BaseUrls.WEB_BASIC_H5}?status=30&lookId=$typeId&baskId=${intent.getIntExtra(
                            ENTITY_ID,
                            0
                        )}&schoolId=${intent.getIntExtra(
                            REPORT_TYPE,
                            0
                        )}&share=1&or=$or"
                    )
                    // schoolId carries the raw REPORT_TYPE extra, not an id. Example: a WEEK
                    // report with ENTITY_ID 42, REPORT_TYPE 0 and noShare() false gives
                    // "?status=30&lookId=2&baskId=42&schoolId=0&share=1&or=1" after WEB_BASIC_H5.
                    ShareUtile.share(
                        this,
                        title,
                        summary,
                        "${BaseUrls.WEB_BASIC_H5}?status=30&lookId=$typeId&baskId=${intent.getIntExtra(
                            ENTITY_ID,
                            0
                        )}&schoolId=${intent.getIntExtra(
                            REPORT_TYPE,
                            0
                        )}&share=1&or=$or"
                    )
                }
            }
        }
    }

    /**
     * Every activity result is passed on to ShareUtile after the base handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ShareUtile.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * These keys are shared by startACtivity, which writes the extras, and by the activity, which
     * reads them. The mood and picture fragments also receive them in their arguments.
     */
    companion object {
        val ENTITY_ID = "ENTITY_ID"
        val REPORT_TYPE = "REPORT_TYPE"
        val DATE_TYPE = "DATE_TYPE"

        /**
         * @param dType 界面样式
         * @param id 报告ID
         * @param type  报告类型
         */
        fun startACtivity(
            context: Context,
            dType: DateTimeFromatUtil.DateType,
            id: Int,
            type: Int,
            from: JPushEvent.FromType
        ) {
            // dType goes in as a Serializable extra, matching the getSerializableExtra casts used
            // throughout the activity. The intent and source are passed to
            // JPushEvent.prepareIntent before launch.
            val intent =
                Intent(context, FinalReportDetailsActivity::class.java).apply {
                    putExtra(DATE_TYPE, dType)
                    putExtra(ENTITY_ID, id)
                    putExtra(REPORT_TYPE, type)
                    JPushEvent.prepareIntent(this, from)
                }
            context.startActivity(intent)
        }

        /**
         * Convenience overload that launches the activity with JPushEvent.FromType.DEAFULT as the
         * source.
         */
        fun startACtivity(
            context: Context,
            dType: DateTimeFromatUtil.DateType,
            id: Int,
            type: Int
        ) {
            startACtivity(
                context,
                dType,
                id,
                type,
                JPushEvent.FromType.DEAFULT
            )
        }
    }
}

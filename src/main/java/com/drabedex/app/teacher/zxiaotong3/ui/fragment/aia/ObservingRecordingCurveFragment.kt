/*
 * Shows a line chart of performance entries next to an average line, plus an optional comment text
 * and a best-comment block with a three-column photo grid. Callers pass data through setData,
 * which stores it and reruns initContentViews. initializationActivity also runs initContentViews
 * when the fragment sets up. The chart is built only once a data manager is present. initLineChart
 * styles the series according to graphMode, fixes the Y axis to 0..100, formats X labels through
 * the data manager and highlights the highest entry found by getMaxValueIndex. The photo adapter
 * is created lazily and also receives the student name.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.BabyPerformanceDataManager
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.BestCommentEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ObservingRecodingAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.ai.BasicGraphFragment
import com.drabedex.app.teacher.zxiaotong3.weiget.ReportMarkerView

/**
 * Has no presenter; every view is rebuilt from the stored fields each time initContentViews runs.
 */
class ObservingRecordingCurveFragment : BaseFragment<BaseIPresenter<BaseIView>>() {

    /**
     * Stays null until setData runs, and chart building is skipped while it is null.
     */
    private var babyPerformanceDataManager: BabyPerformanceDataManager? = null
    /**
     * Picks the colours, titles and marker in initLineChart; any other value, null included, takes
     * the empty else branch and keeps the library's default line colour.
     */
    var graphMode: BasicGraphFragment.GraphMode? = null
    var commentText: String = ""
    private var ebestCommentEntity: BestCommentEntity? = null
    /**
     * The setter forwards to the adapter, and the first touch creates it through requireActivity,
     * so setting this before the fragment is attached throws IllegalStateException.
     */
    var studentName: String = ""
        set(value) {
            field = value
            observingRecodingAdapter.setStudentName(value)
        }

    override fun iPresenter(): BaseIPresenter<BaseIView>? {
        // Null means this fragment does no presenter work.
        return null
    }

    override fun initView(): Int {
        return R.layout.fragment_observing_recording_curve
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        initContentViews()
    }

    /**
     * Must be called once the fragment's view exists, because initContentViews dereferences view
     * with !!.
     */
    fun setData(
        babyPerformanceDataManager: BabyPerformanceDataManager,
        graphMode: BasicGraphFragment.GraphMode,
        commentText: String,
        ebestCommentEntity: BestCommentEntity?
    ) {
        this.babyPerformanceDataManager = babyPerformanceDataManager
        this.graphMode = graphMode
        this.commentText = commentText
        this.ebestCommentEntity = ebestCommentEntity
        // Reruns the view setup so the new values reach the chart, texts and grid.
        initContentViews()
    }


    private fun initContentViews() {

        // On the first run from initializationActivity no manager is set yet, so only the loading
        // placeholder text below applies.
        if (view!!.findViewById<LineChart>(R.id.line_chart) != null && babyPerformanceDataManager != null) {
            initLineChart()
        }

        // The library shows this placeholder text until chart data is assigned.
        if (view?.findViewById<LineChart>(R.id.line_chart) != null) {
            view?.findViewById<LineChart>(R.id.line_chart)
                ?.setNoDataText("正在加载中...")
            view?.findViewById<LineChart>(R.id.line_chart)
                ?.setNoDataTextColor(Color.parseColor("#999999"))
        }

        if (view?.findViewById<TextView>(R.id.comment_text) != null) {
            // An empty comment hides the text view instead of leaving a blank gap.
            if (TextUtils.isEmpty(commentText)) {
                view?.findViewById<TextView>(R.id.comment_text)
                    ?.visibility = View.GONE
            } else {
                view?.findViewById<TextView>(R.id.comment_text)
                    ?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.comment_text)?.text = commentText
            }
        }

        if (view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler) != null
            && view?.findViewById<TextView>(R.id.optimum_text) != null
        ) {

            // Without an entity, both the photo grid and its text are hidden.
            if (ebestCommentEntity == null) {
                view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)
                    ?.visibility = View.GONE
                view?.findViewById<TextView>(R.id.optimum_text)
                    ?.visibility = View.GONE
            } else {

                if (TextUtils.isEmpty(ebestCommentEntity!!.comments)) {
                    view?.findViewById<TextView>(R.id.optimum_text)
                        ?.visibility = View.GONE
                } else {
                    view?.findViewById<TextView>(R.id.optimum_text)?.text =
                        ebestCommentEntity!!.comments
                    view?.findViewById<TextView>(R.id.optimum_text)
                        ?.visibility = View.VISIBLE
                }

                // A null or empty image list hides the grid even when the text is shown.
                if (ebestCommentEntity!!.imgList == null || ebestCommentEntity!!.imgList.size == 0) {
                    view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)
                        ?.visibility = View.GONE
                } else {

                    // Pad the photo list up to three cells
                    val addCounts = 3 - ebestCommentEntity!!.imgList.size
                    // The loop pads the list to fill one row of three, for example 1 image gives
                    // addCounts 2, so two empty PushEntity items are added. With three or more
                    // images the count is zero or negative and nothing is added. The list is
                    // changed in place, so a later run with the same entity finds it already
                    // padded.
                    for (i in 0 until addCounts) {
                        ebestCommentEntity!!.imgList.add(PushEntity())
                    }

                    view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)
                        ?.visibility = View.VISIBLE
                    // Three columns match the padding to three cells.
                    view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)?.layoutManager =
                        GridLayoutManager(activity, 3)
                    view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)?.isNestedScrollingEnabled =
                        false
                    view?.findViewById<RecyclerView>(R.id.emotion_photo_recycler)
                        ?.setAdapter(observingRecodingAdapter)
                    // The adapter receives the padded list, empty items included.
                    observingRecodingAdapter.setNewData(ebestCommentEntity!!.imgList)
                }
            }
        }

    }

    /**
     * Needs babyPerformanceDataManager set and the view present, which initContentViews checks
     * before calling.
     */
    private fun initLineChart() {

        val values: MutableList<Entry> = babyPerformanceDataManager!!.entries
        // The label "0" never shows, because the legend is turned off further down.
        val set1 = LineDataSet(values, "0")
        //不显示数值
        set1.setDrawValues(false)
        when (graphMode) {
            BasicGraphFragment.GraphMode.ABSORBED -> {
                //贝塞尔曲线
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                //曲线颜色
                set1.color = Color.parseColor("#F8583C")
                //填充颜色
                set1.fillDrawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.graph_fill_line_color_absorbed_observing
                )
                view?.findViewById<View>(R.id.personal_color_view)
                    ?.setBackgroundColor(Color.parseColor("#F8583C"))
                view?.findViewById<TextView>(R.id.title_text)?.text = "专注曲线"
                view?.findViewById<TextView>(R.id.avg_text)?.text = "个人日均专注度"
                view?.findViewById<TextView>(R.id.tong_avg_text)?.text = "同龄日均专注度"
                // Only ABSORBED mode sets whole-number Y labels, for example 37.8 shows as 37;
                // EMOTION keeps the default formatter.
                view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        return value.toInt().toString()
                    }
                }
                // The marker is attached only when the manager does not flag its data as null.
                if (!babyPerformanceDataManager!!.isNULLData) {
                    view?.findViewById<LineChart>(R.id.line_chart)
                        ?.marker = ReportMarkerView(
                        context,
                        view?.findViewById<LineChart>(R.id.line_chart), R.drawable.report_marker_bg_absorbed
                    )
                }
            }
            BasicGraphFragment.GraphMode.EMOTION -> {
                //贝塞尔曲线
                set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
                //曲线颜色
                set1.color = Color.parseColor("#48A936")
                //填充颜色
                set1.fillDrawable =
                    ContextCompat.getDrawable(requireContext(), R.drawable.graph_fill_line_color_emotion_observing)
                view?.findViewById<View>(R.id.personal_color_view)
                    ?.setBackgroundColor(Color.parseColor("#48A936"))
                view?.findViewById<TextView>(R.id.title_text)?.text = "快乐曲线"
                view?.findViewById<TextView>(R.id.avg_text)?.text = "个人日均快乐指数"
                view?.findViewById<TextView>(R.id.tong_avg_text)?.text = "同龄日均快乐指数"
                if (!babyPerformanceDataManager!!.isNULLData) {
                    view?.findViewById<LineChart>(R.id.line_chart)
                        ?.marker = ReportMarkerView(
                        context,
                        view?.findViewById<LineChart>(R.id.line_chart), R.drawable.report_marker_bg_emotion
                    )
                }
            }
            else -> {
            }
        }

        //贝塞尔曲线
        set1.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        //设置不显示原点
        set1.setDrawCircles(false)
        //十字线十字线
        set1.setDrawHorizontalHighlightIndicator(false)
        // Both highlight lines are turned off, so a highlighted entry shows only through the
        // marker.
        set1.setDrawVerticalHighlightIndicator(false)

        //曲线宽
        set1.lineWidth = 1f

        // The average line comes ready-made from the manager and is restyled here.
        val lineAvg = babyPerformanceDataManager!!.averageLine

        lineAvg.lineWidth = 1f
        lineAvg.color = Color.parseColor("#FF9307")
        lineAvg.isHighlightEnabled = false
        lineAvg.fillDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.graph_fill_line_color_avg_observing)
        lineAvg.setDrawHighlightIndicators(false)
        // Enables the gradient fill set earlier for the main series.
        set1.setDrawFilled(true)

        val graphData = LineData()
        graphData.addDataSet(lineAvg)
        // The average line is added first, so set1 ends up at dataset index 1, the index
        // highlightValue uses below.
        graphData.addDataSet(set1)

        // Assigning data makes the chart replace its no-data text with the curves.
        view?.findViewById<LineChart>(R.id.line_chart)?.data = graphData

        view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.setDrawGridLines(false)
        view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.setGridColor(Color.parseColor("#B6B6B6"))
        //不可以缩放
        view?.findViewById<LineChart>(R.id.line_chart)?.setScaleEnabled(false)
        view?.findViewById<LineChart>(R.id.line_chart)?.axisRight?.isEnabled = false
        //不显示图例
        view?.findViewById<LineChart>(R.id.line_chart)?.legend?.isEnabled = false
        //不显示描述
        view?.findViewById<LineChart>(R.id.line_chart)?.description?.isEnabled = false

        view?.findViewById<LineChart>(R.id.line_chart)?.setExtraBottomOffset(3f)

        //不显示网格背景
        view?.findViewById<LineChart>(R.id.line_chart)?.setDrawGridBackground(false)
        // Writes the field directly; the axisMinimum and axisMaximum setters below then fix the
        // range at 0..100.
        view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.mAxisMaximum = 100f
        //设置Y轴能达到的最小值
        view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.axisMinimum = 0f
        //设置Y轴能达到的最大值
        view?.findViewById<LineChart>(R.id.line_chart)?.axisLeft?.axisMaximum = 100f

        val xAxis = view?.findViewById<LineChart>(R.id.line_chart)?.xAxis
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.textSize = 10f
        xAxis?.setDrawGridLines(false)
        // Keeps the interval between axis labels at least one whole X unit.
        xAxis?.granularity = 1f

        // Forces exactly six evenly spaced labels, so a label can land on a fractional X value
        // before the formatter sees it.
        xAxis?.setLabelCount(6, true)

        xAxis?.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The manager turns each X value into the time text shown under the axis.
                return babyPerformanceDataManager!!.indexTransformationTime(value)
            }
        }

        // Animates along X for 1000 ms and adds no Y animation.
        view?.findViewById<LineChart>(R.id.line_chart)?.animateXY(1000, 0)

        // Any exception while highlighting is printed and swallowed, so the chart still shows
        // without a marker.
        try {
            //显示mark
            if (!babyPerformanceDataManager!!.isNULLData) {
                // Highlights the highest entry of set1 (index 1) so its marker shows at start.
                view?.findViewById<LineChart>(R.id.line_chart)
                    ?.highlightValue(getMaxValueIndex(), 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Walks the entries and returns the list position of the first strictly greatest y. Ties keep
     * the earlier one, so y values 20, 50, 50, 10 return 1. An empty list, or one where no y is
     * above 0, returns 0. The position is passed to highlightValue as an X value.
     */
    fun getMaxValueIndex(): Float {
        var m = 0f
        var tempI = 0f
        var tempF = 0f
        val valueList = babyPerformanceDataManager!!.entries
        for (item in valueList) {
            if (item.y > tempI) {
                tempI = item.y
                m = tempF
            }
            tempF++
        }
        return m
    }

    /**
     * Created on first use, either from the studentName setter or when the grid is filled, and
     * starts with an empty list.
     */
    private val observingRecodingAdapter: ObservingRecodingAdapter by lazy {
        ObservingRecodingAdapter(requireActivity(), mutableListOf<PushEntity>())
    }
}

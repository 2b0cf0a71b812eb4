/*
 * Binds one collapsible card per class on an attendance home list, with a single shared
 * unfoldIndex deciding which card is expanded. An expanded card whose homeClassEntity is still
 * null shows a loading state and reports position and classId through onOpenClick. Once the entity
 * is present, convert fills the card with a grid of newest items, an attendance pie chart built by
 * initPieChart, initPieData and findAttendance, a to-do list derived from the counts, and a
 * security alert list. Clicks launch activities using schoolId, the class id and static selection
 * state held by HomePresenter and AiHomePresenter, so schoolId and the callbacks should be set
 * before cards are tapped.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.v197.adapter.base.BaseViewHolder
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeAiClassEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.QuestionAiHomeEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SafeClassEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaAttendanceStudentActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaMonthSignInActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.CheckWorkNoticeActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ClassScreeningPushActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ManageCenterActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.SafeWarningAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.SchoolSafeActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.WelcomeSecondActivity

/**
 * 考勤主页
 */
class AiHomeAdapter(
        var context:Context,
        var data:ArrayList<HomeAiClassEntity>
):PagingBaiscAdapter<HomeAiClassEntity>(R.layout.adapter_ai_home, data, context) {
    /**
     * Position of the only expanded card, or -1 when all are collapsed; starting at 0 opens the
     * first card on first bind.
     */
    var unfoldIndex:Int = 0
    /**
     * School id handed to every launched activity; it stays 0 until the owner assigns it.
     */
    var schoolId:Int = 0

    /**
     * Receives (position, classId) only when a card is opened while its homeClassEntity is null;
     * the adapter itself only switches to the loading view.
     */
    var onOpenClick:((Int, Int)->Unit)? = null
    /**
     * Receives the position after every open, whether or not data had to be loaded, but never on
     * collapse.
     */
    var openCloseScroBtnClick:((Int)->Unit)? = null

    override fun convert(base: BaseViewHolder, homeaiclass: HomeAiClassEntity) {
        // The header icon and the name both open the management center, but only for a chosen
        // school whose adminType is not -1 and whose tag is 4; the adminType passed comes from
        // AiHomePresenter.chooseAiSchool, which must be non-null then.
        base.setOnClickListener(R.id.ic_tou) {
            if(HomePresenter.chooseSchoolEntity != null && HomePresenter.chooseSchoolEntity?.adminType != -1 && HomePresenter.chooseSchoolEntity?.tag == 4) {
                ManageCenterActivity.startActivity(context, schoolId, AiHomePresenter.chooseAiSchool!!.adminType!!)
            }
        }
        base.setOnClickListener(R.id.school_name_tv) {
            if(HomePresenter.chooseSchoolEntity != null && HomePresenter.chooseSchoolEntity?.adminType != -1 && HomePresenter.chooseSchoolEntity?.tag == 4) {
                ManageCenterActivity.startActivity(context, schoolId, AiHomePresenter.chooseAiSchool!!.adminType!!)
            }
        }
        base.setText(R.id.school_name_tv, homeaiclass.className)

        val openCloseBtn = base.getView<TextView>(R.id.open_close_btn)
        openCloseBtn.setOnClickListener {
            // Tapping the open card collapses everything; tapping another card makes it the single
            // open one.
            if (unfoldIndex == base.position) {
                unfoldIndex = -1
                notifyDataSetChanged()
            } else {
                unfoldIndex = base.position
                // Without data, views are switched directly on this holder so the loading state
                // appears at once while the owner fetches; with data, a full rebind lets the
                // visibility logic below open this card and close the previous one.
                if (homeaiclass.homeClassEntity == null) {
                    base.setVisible(R.id.show_body, true)
                    openCloseBtn.text = "收起"
                    base.setVisible(R.id.data_loading, true)
                    base.setVisible(R.id.data_body, false)
                    onOpenClick?.invoke(base.position, homeaiclass.classId)
                } else {
                    notifyDataSetChanged()
                }

                openCloseScroBtnClick?.invoke(base.position)
            }
        }

        val show_body_view = base.getView<RelativeLayout>(R.id.show_body)
        // Expansion is recomputed from unfoldIndex on every bind, so a recycled holder never keeps
        // another row's state.
        show_body_view.visibility = if(unfoldIndex == base.position) View.VISIBLE else View.GONE
        openCloseBtn.text = if(show_body_view.visibility == View.GONE) "展开" else "收起"

        base.setVisible(R.id.data_loading, homeaiclass.homeClassEntity == null)
        base.setVisible(R.id.data_body, homeaiclass.homeClassEntity != null)
        // The to-do list is shown only when classReadRecord is 0.
        base.setVisible(R.id.un_message_recycler, homeaiclass.classReadRecord == 0)

        // Everything below needs loaded data; without it convert stops here, and the buttons below
        // get no listeners on this bind.
        val tmpHomeClassEntity = homeaiclass.homeClassEntity ?: return
        // 班级最新公告
        val newestRecycler = base.getView<RecyclerView>(R.id.newest_recycler)
        // Newest items are laid out three per row, with nested scrolling off so the outer list
        // does the scrolling.
        newestRecycler.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        newestRecycler.isNestedScrollingEnabled = false
        newestRecycler.adapter = NewestDataAdapter(context, tmpHomeClassEntity.newDataDtoList as ArrayList<HomeClassEntity.NewDataDtoListBean>)
        val newCount = tmpHomeClassEntity.newDataDtoList.size


        // 今日校园安全
        // 饼图
        val todayReportTV = base.getView<TextView>(R.id.today_report_btn)
        todayReportTV.setText("查看图片并推送")

        val pie_chart = base.getView<PieChart>(R.id.pie_chart)
        initPieChart(pie_chart)
        val entityPie = tmpHomeClassEntity.todayAttendanceDto
        // studentCount is the total and absenteeism the part, so the first slice is the absent
        // share: 40 students with 6 absent give 15% and 85%.
        val pieData = initPieData(entityPie.studentCount.toFloat(),entityPie.absenteeism.toFloat())
        findAttendance(pieData,base.getView<PieChart>(R.id.pie_chart))
        base.setText(R.id.total_count_tv, entityPie.studentCount.toString())
        base.setText(R.id.data_tv_1, entityPie.clockingCount.toString())
        base.setText(R.id.data_tv_2, entityPie.absenteeism.toString())

        // 有待办消息
        val undoRecycler = base.getView<RecyclerView>(R.id.un_message_recycler)
        undoRecycler.layoutManager = LinearLayoutManager(context)
        undoRecycler.isNestedScrollingEnabled = false
        var todoItems = ArrayList<QuestionAiHomeEntity>()
        // All three counts at zero replace the chart with empty_pie_text; any nonzero count shows
        // the chart.
        if (entityPie.studentCount==0&&entityPie.clockingCount==0&&entityPie.absenteeism==0){
            base.setVisible(R.id.pie_chart, false)
            base.setVisible(R.id.empty_pie_text, true)
        } else {
            base.setVisible(R.id.pie_chart, true)
            base.setVisible(R.id.empty_pie_text, false)
        }
        // Type 0 is the absentee notice, added only when someone is absent; type 1, the monthly
        // report notice, is added only when the class has students.
        if(entityPie.absenteeism != 0) {
            todoItems.add(QuestionAiHomeEntity(0, "今日尚有<font color='#48A936'>${entityPie.absenteeism}</font>名学生未被检测到，<font color='#48A936'>点击进行处理</font>"))
        }
        if (entityPie.studentCount!=0){
            todoItems.add(QuestionAiHomeEntity(1, "上月考勤总结报告和总结已生成，<font color='#48A936'>详情请点击</font>"))
        }
        val undoAdapter = QuestionAiHomeAdapter(todoItems)
        undoRecycler.adapter = undoAdapter

        // A single row with students present can only be the monthly report, since an absentee row
        // would have made two, so it opens the monthly view; otherwise position 0 is the absentee
        // row and 1 the report.
        undoAdapter.setOnRecyclerViewItemClickListener{ _, i ->
            if (undoAdapter.getData().size==1 && entityPie.studentCount!=0){
                AiaMonthSignInActivity.startActivity(context, schoolId)
            }else{
                when (i) {
                    0->{
                        CheckWorkNoticeActivity.startActivity(context as Activity, homeaiclass.classId.toString())
                        MobclickAgent.onEvent(context, "FIND_CLICK_36")
                    }
                    1->{ AiaMonthSignInActivity.startActivity(context, schoolId) }
                }
            }
        }


        // 安全告警列表
        val safe_warning_recycler = base.getView<RecyclerView>(R.id.safe_warning_recycler)
        val safe_empty_list = base.getView<TextView>(R.id.safe_empty_list)
        // An empty alert list hides the recycler and shows safe_empty_list instead.
        if (tmpHomeClassEntity.securityAlertDtoList.size>0){
            safe_warning_recycler.visibility = View.VISIBLE
            safe_empty_list.visibility = View.GONE
            safe_warning_recycler.layoutManager = LinearLayoutManager(context)
            safe_warning_recycler.isNestedScrollingEnabled = false
            safe_warning_recycler.adapter = SafeWarningAdapter(context, homeaiclass.classId, tmpHomeClassEntity.securityAlertDtoList as ArrayList<HomeClassEntity.SecurityAlertDtoListBean>)
        }else{
            safe_warning_recycler.visibility = View.GONE
            safe_empty_list.visibility = View.VISIBLE
        }

        // Opens class screening push in Nomal mode for this class and logs an analytics event.
        base.getView<TextView>(R.id.today_report_btn).setOnClickListener {
            ClassScreeningPushActivity.startActivity(context, homeaiclass.classId, homeaiclass.className,ClassScreeningPushPresenter.Mode.Nomal)
            MobclickAgent.onEvent(context, "FIND_CLICK_20")
        }
        // 安全告警全部
        base.getView<TextView>(R.id.safe_all_btn).setOnClickListener {
            SchoolSafeActivity.startActivity(context, schoolId)
            MobclickAgent.onEvent(context, "FIND_CLICK_37")
        }

        base.getView<TextView>(R.id.today_detail_btn).setOnClickListener {
            AiaAttendanceStudentActivity.startActivity(context, SafeClassEntity(homeaiclass.classId, homeaiclass.className), schoolId)
        }

        // 上传图片
        base.getView<TextView>(R.id.upload_photo_btn).setOnClickListener {
            // A cameraStatus of exactly 0 routes to the welcome screen; null or any other value
            // opens camera upload. chooseSchoolEntity must be set, as it is unwrapped with !!.
            if (HomePresenter.chooseSchoolEntity!!.cameraStatus != null && HomePresenter.chooseSchoolEntity!!.cameraStatus == 0){
                WelcomeSecondActivity.startActivity(context, HomePresenter.chooseSchoolEntity!!.mySchoolId, HomePresenter.chooseSchoolEntity!!.mySchoolName)
            }else{
                UploadPhotoByCameraActivity.start(context, HomePresenter.chooseSchoolEntity!!.mySchoolId, HomePresenter.chooseSchoolEntity!!.mySchoolName)
            }
        }
    }

    /**
     * Hides the legend and description and sets the text the chart shows while it has no data
     * assigned.
     */
    private fun initPieChart(pie_chart: PieChart){
        val legend: Legend = pie_chart.getLegend()
        legend.setEnabled(false)
        pie_chart.getDescription().setEnabled(false)
        pie_chart.setNoDataText("暂无数据")
        pie_chart.setNoDataTextColor(Color.parseColor("#999999"))
    }

    /**
     * Assigns the data and runs a two-second animation only when the first data set has entries;
     * initPieData always adds two, so calls from convert always take this branch.
     */
    fun findAttendance(pieData: PieData, pie_chart: PieChart){
        val pieDataSet = pieData.dataSet as PieDataSet
        if (pieDataSet.values.size== 0){
        }else{
            pie_chart.data = pieData
            pie_chart.animateXY(2000, 2000)
        }
    }

    private fun initPieData(out: Float, noOut: Float): PieData {
        val data = PieData()
        val entries = ArrayList<PieEntry>()
        // With out at 0, the division yields NaN or infinity; Math.round turns NaN into 0 and
        // positive infinity into Int.MAX_VALUE, which valueLimit then clamps, giving slices of 0
        // and 100 or 100 and 0.
        val percent = Math.round((noOut/out)*100)
        entries.add(PieEntry(valueLimit(percent.toFloat()), ""))
        entries.add(PieEntry(valueLimit(100-percent.toFloat()), ""))
        val pieDataSet = PieDataSet(entries, "ok")
        // The first colour goes to the absent slice and the second to the present slice, matching
        // the entry order above.
        pieDataSet.setColors(*intArrayOf(Color.parseColor("#FFB517"), Color.parseColor("#67C256")))
        pieDataSet.setValueTextColor(Color.WHITE)
        pieDataSet.setValueTextSize(12f)
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD)
        // Labels are truncated to whole percents, and a zero slice gets no label so no stray "0%"
        // is drawn.
        pieDataSet.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                if (value != 0f){
                    return value.toInt().toString() + "%"
                }else{
                    return ""
                }
            }
        })
        data.addDataSet(pieDataSet)
        return data
    }

    /**
     * Clamps a percentage into 0 to 100 so neither slice can be negative or exceed the whole.
     */
    private fun valueLimit(value: Float): Float{
        if (value > 100){
            return 100F
        }else if(value < 0){
            return 0F
        }
        return value
    }
}

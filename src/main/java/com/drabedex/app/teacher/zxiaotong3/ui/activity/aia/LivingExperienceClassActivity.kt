/*
 * Shows the students who signed up for an AI activity in one class on a chosen date, with a
 * dropdown to switch activity, pull-to-refresh, and a page layout that swaps between the list, an
 * empty view and an error view. Setup wires these views and asks the presenter for data with
 * refresh set to true. The presenter answers through findStudentPushData, which rebuilds the
 * activity choices only when refresh is true and then fills the empty-state text and the list.
 * Date changes reload with true; picking from the dialog and pull-to-refresh reload with false, so
 * the activity choices are kept.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.SwitchActivityEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiExperienceStudentListResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.LivingExperienceClassPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.LivingExperienceClassAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseActivityDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.LivingExperienceClassView
import com.drabedex.app.teacher.zxiaotong3.weiget.ActivityDateTimeChooseView
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.util.ScreenUtils
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import kotlinx.android.synthetic.main.activity_living_experience_class.*
import kotlinx.android.synthetic.main.custom_layout_net_error.view.*
import kotlinx.android.synthetic.main.layout_empty_content_activity.view.*

//生活体验班
class LivingExperienceClassActivity : BaseActivity<LivingExperienceClassPresenter>(), LivingExperienceClassView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    // Built in initializationActivity; the three presenter state callbacks below use it, so it
    // must exist before any of them runs.
    lateinit var create: PageLayout

    //选择活动的 dialog
    val chooseActivityDialog: ChooseActivityDialog by lazy {
        // Its mActivityId and mActivityName hold the current activity selection, read by every
        // query and when opening notes.
        ChooseActivityDialog(this)
    }

    //    列表 Adapter
    val expressionDetailsAdapter: LivingExperienceClassAdapter by lazy {
        // Its rows are replaced by setNewData in findStudentPushData, and refresh() is called on
        // it before each reload.
        LivingExperienceClassAdapter(mutableListOf(), this)
    }

    // Each presenter outcome maps to one PageLayout state: empty view, error view, or hidden
    // overlay.
    override fun onEmpty(message: String?) = create.showEmpty()
    override fun onNetError(message: String?) = create.showError()
    override fun onNetSuccess(message: String?) = create.hide()

    //空页面
    val listEmptyLayout: View by lazy {
        // Inflated once and handed to PageLayout as its empty view, so later text and visibility
        // edits in findStudentPushData change what PageLayout shows.
        val layout = LayoutInflater.from(this).inflate(R.layout.layout_empty_content_activity, null)
        // -1 is MATCH_PARENT, for both width and height.
        layout.layoutParams = ViewGroup.LayoutParams(-1,-1)
        layout.findViewById<TextView>(R.id.tv_tip).text = "还没有AI活动或尚未有人报名活动"
        layout.tv_publishActivity.setOnClickListener {
            AiPublishActionActivity.startActivityCreate(this, -1)
        }
        layout
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        re_push_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // With nested scrolling off, the list does not send nested scroll events to a scrolling
        // parent.
        re_push_list.isNestedScrollingEnabled = false
        re_push_list.adapter = expressionDetailsAdapter
        expressionDetailsAdapter.setOnRecyclerViewItemChildClickListener(this)

        create = PageLayout.Builder(this).initPage(content_container)
                .setEmpty(listEmptyLayout, R.id.tv_tip)
                .setError(LayoutInflater.from(this).inflate(R.layout.custom_layout_net_error, null).apply {
                    layoutParams = ViewGroup.LayoutParams(-1, -1)
                    // A transparent background lets the screen behind show through the error view.
                    error_net_layout.setBackgroundColor(resources.getColor(R.color.transparent))
                })
                .create().apply {
                    // Starts hidden, so the content shows until the presenter reports a state.
                    hide()
                }
        layout_one_time_choose.activity = this
        // The optional DATATIME extra preselects the date; the two-argument startActivity never
        // sets it.
        intent.getStringExtra(DATATIME)?.let {
            layout_one_time_choose.setTime(it)
        }
        layout_one_time_choose.setDateTimeChangeListener(object : ActivityDateTimeChooseView.DateTimeChangeListener {
            override fun timeChange(t: String) {
                // Passes true, so the response rebuilds the activity choices for the new date.
                refreshThis(true)
            }
        })
        swiptlayout.setOnRefreshListener {
            refreshThis(false)
        }
        // The dialog's choice updates the selected activity and its label, then reloads the
        // students while keeping the activity choices.
        chooseActivityDialog.setChooseCallBack {
            onSwitchActivity(it)
            refreshThis(false)
        }
        // The first load takes the date from the intent, or "" when absent, and uses 1 when
        // CLASS_ID is missing.
        presenter.getqueryPhizByClassId(chooseActivityDialog.mActivityId,intent.getIntExtra(CLASS_ID,1),intent.getStringExtra(DATATIME)?:"",true)
    }

    // The refresh flag goes to the presenter and comes back unchanged to findStudentPushData,
    // where it decides whether the activity choices are rebuilt.
    private fun refreshThis(refresh: Boolean) {
        expressionDetailsAdapter?.refresh()
        // Later loads take the date from the picker rather than from the intent extra.
        presenter.getqueryPhizByClassId(chooseActivityDialog.mActivityId, intent.getIntExtra(CLASS_ID, 1), layout_one_time_choose.currentTime,refresh)
    }

    override fun initView(): Int {
        return R.layout.activity_living_experience_class
    }

    override fun iPresenter(): LivingExperienceClassPresenter {
        return LivingExperienceClassPresenter(this)
    }

    override fun initViewClickListeners() {
        back_btn.setOnClickListener(this)
        activity_choose.setOnClickListener(this)
        sq_code_button.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view against the synthetic view references.
        when (v!!) {
            back_btn -> {
                onBackPressed()
            }
            activity_choose -> {
                chooseActivityDialog.showAsDropDown(activity_choose)
            }
            sq_code_button -> {
                // Reads the class name and image stored by the latest findStudentPushData; both
                // are empty strings until a response stores them.
                QRCodeActivity.startActivity(this, LivingExperienceClassPresenter.thisClassName, LivingExperienceClassPresenter.weixinAppletsImg)
            }
        }
    }

    override fun onFinish() {
        // Returns early when the refresh layout cannot be found, so only an existing spinner is
        // stopped.
        if (swiptlayout == null) return
        swiptlayout.isRefreshing = false
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
        when (view!!.id) {
            R.id.tv_push -> {
                // Only pushStatus 1 opens the notes screen; any other value shows the toast
                // "activity has not started yet".
                if (expressionDetailsAdapter.data[position].pushStatus==1){
                    // Here SCHOOL_ID and CLASS_ID default to 0, while the queries use 1 for a
                    // missing CLASS_ID.
                    LivingExperienceNotesActivity.startACtivity(this, chooseActivityDialog.mActivityId,
                            intent.getIntExtra(SCHOOL_ID, 0),
                            intent.getIntExtra(CLASS_ID, 0),
                            expressionDetailsAdapter.data[position].studentId,
                            chooseActivityDialog.mActivityName,
                            expressionDetailsAdapter.data[position].studentName,
                            layout_one_time_choose.currentTime)
                }else{
                    ToastUtile.showText(this, "活动尚未开始")
                }

            }
        }
    }

    fun onSwitchActivity(event: SwitchActivityEvent) {
        // Makes the dialog's selection follow the event id, which the next query then uses.
        chooseActivityDialog.chooseSchool(event.id)
        activity_name.text = event.name
    }

    override fun findStudentPushData(data: AiExperienceStudentListResponse.DataBean,refresh: Boolean) {
        // Kept in static fields on the presenter companion so the QR button can read them later.
        LivingExperienceClassPresenter.weixinAppletsImg = data.weixinAppletsImg ?: ""
        LivingExperienceClassPresenter.thisClassName = data.className ?: ""
        //设置enable 日期
        ActivityDateTimeChooseView.setDates(data.days)
        data.time?.let {
            // A date sent by the server overrides the one in the picker.
            layout_one_time_choose.setTime(it)
        }
        if (refresh) {
            if (data.activityActivities.isNotEmpty()) {
                chooseActivityDialog.setData(data.activityActivities as ArrayList<AiExperienceStudentListResponse.DataBean.ActivityActivitiesBean>)
                //切换活动
                if (intent.getIntExtra(ACTIVITYID, 0) != 0) {
                    // 取最后一个匹配的活动，未匹配时为第一个
                    var selectedIndex = 0
                    // For example, activity ids [5, 8, 5] with ACTIVITYID 5 leave selectedIndex at
                    // 2.
                    data.activityActivities.forEachIndexed { index, bean ->
                        if (bean?.id == intent.getIntExtra(ACTIVITYID, 0)) {
                            selectedIndex = index
                        }
                    }
                    onSwitchActivity(SwitchActivityEvent(data.activityActivities[selectedIndex].id, data.activityActivities[selectedIndex].activityName))
                    // The response that brought this list was fetched for the earlier selection,
                    // so the students are reloaded for the preselected activity. ACTIVITYID stays
                    // in the intent, so every refresh=true response selects it again.
                    refreshThis(false)
                } else {
                    // With no preset activity, the first one is selected and this response's
                    // students are shown without a reload.
                    onSwitchActivity(SwitchActivityEvent(data.activityActivities[0].id, data.activityActivities[0].activityName))
                }
            } else {
                // The label reads "no activities yet", and the dialog is emptied.
                activity_name.text = "暂无活动"
                chooseActivityDialog.clearAllData()
            }
        }

        //到空页面处理
        if (data.activityActivities.isEmpty()) {
            // With no activities, the tip invites the user to publish an AI+ activity and the
            // publish button is shown.
            listEmptyLayout.findViewById<TextView>(R.id.tv_tip).text = "暂无数据，快去“发布AI+活动”吧！"
            listEmptyLayout.findViewById<TextView>(R.id.tv_publishActivity).visibility = View.VISIBLE
        } else {
            listEmptyLayout.findViewById<TextView>(R.id.tv_publishActivity).visibility = View.GONE
            if (data.activityJoinStudentVos.isEmpty()) {
                // When nobody has signed up, the tip says so; if there are students, the tip keeps
                // its earlier text.
                listEmptyLayout.findViewById<TextView>(R.id.tv_tip).text = "尚未有人报名该活动"
            }
        }

        if(data.activityJoinStudentVos.isNotEmpty()){
            // Integer division comes first: a screen height of 1917 gives 1917 / 5 = 383, times 2
            // = 766 pixels.
            empty_view.layoutParams.height = ScreenUtils.getScreenHeight(this) / 5 * 2
            expressionDetailsAdapter.setNewData(data.activityJoinStudentVos)
        }else{
            // The spacer shrinks to 1 pixel, and the adapter's data is left as it was.
            empty_view.layoutParams.height = 1
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on to the date picker, which handles the screen it opened; the safe call
        // skips this when the picker view is not found.
        layout_one_time_choose?.onResult(requestCode, resultCode, data)
    }


    companion object {
        /**
         * Intent extra keys shared by both startActivity overloads and read throughout the
         * activity.
         */
        val CLASS_ID = "CLASS_ID"
        val SCHOOL_ID = "SCHOOL_ID"
        val ACTIVITYID = "ACTIVITYID"
        val DATATIME = "DATATIME"
        //schoolId 和classId是必须的
        fun startActivity(context: Context, classId: Int, schoolId: Int) {
            val intent = Intent(context, LivingExperienceClassActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(CLASS_ID, classId);
            context.startActivity(intent)
        }

        //默认选中活动以及设置日期
        fun startActivity(context: Context, classId: Int, schoolId: Int, activityId: Int,dataTime:String) {
            val intent = Intent(context, LivingExperienceClassActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(CLASS_ID, classId)
            // Sets all four extras, so the first response preselects this activity and the picker
            // opens on this date.
            intent.putExtra(ACTIVITYID, activityId)
            intent.putExtra(DATATIME, dataTime)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a paged list of a school's classes, with a header area for an activity-experience class
 * and a trial class, and sends taps on rows and header buttons to the matching detail, timetable,
 * service, QR code or administrator screen. The presenter fetches pages through queryAllClasses
 * and returns them through onDatas, which replaces, appends or completes the adapter's data by
 * comparing the adapter's current page with the total page count, and fills the header only for
 * page one. Pull-to-refresh, load-more and the subscribed class and student events all reset the
 * adapter and query again. onNetSuccess, onEmpty and onNetError switch the PageLayout overlay, and
 * onFinish stops the refresh spinner. The permission checks read role, schoolId and
 * experienceAdmin from ManageCenterPresenter's companion, and this activity writes only
 * experienceAdmin.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.utilitys.DpAndPxUtil
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.AddClassAndManageEvent
import com.drabedex.app.teacher.zxiaotong3.event.AddClassManageEvent
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent
import com.drabedex.app.teacher.zxiaotong3.event.DeleteClassManageEvent
import com.drabedex.app.teacher.zxiaotong3.event.DeleteStudentEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddClassManagerPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ManageCenterPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ManageCenterAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.ManageCenterView
import com.drabedex.app.teacher.zxiaotong3.weiget.LinearLayoutItemDecoration
import com.drabedex.app.teacher.zxiaotong3.weiget.ManageCenterHeaderLayoutView
import com.drabedex.app.teacher.zxiaotong3.weiget.NoScrollLinearLayoutManager
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import de.greenrobot.event.Subscribe
import kotlinx.android.synthetic.main.activity_manage_center.*

class ManageCenterActivity : BaseActivity<ManageCenterPresenter>(), ManageCenterView, View.OnClickListener, BaseQuickAdapter.OnRecyclerViewItemChildClickListener, PagingBaiscAdapter.LoadMoreListener {

    // Empty and error overlay built in initializationActivity; it is lateinit, so onEmpty,
    // onNetError or onNetSuccess arriving before setup would throw
    // UninitializedPropertyAccessException.
    lateinit var create: PageLayout

    // i is the row position in adapter.data, and each branch casts that entry to ListBean, so the
    // adapter must hold only that type; child ids not listed fall through to the empty else.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*>?, view: View?, i: Int) {
        when (view?.id) {
            R.id.ll_manage -> {
                MobclickAgent.onEvent(this, "FIND_CLICK_4")
                val adapter = rv_classes.adapter as ManageCenterAdapter
                val bean = adapter.data[i] as AIClassListResponse.DataBean.PageInfoBean.ListBean
                // The student detail screen takes a ClassManagerShouResponse ListBean, so only id,
                // className and schoolId are copied over from the list row.
                val data = ClassManagerShouResponse.DataBean.ListBean()
                data.id = bean.id
                data.className = bean.className
                data.schoolId = bean.schoolId
                AiaClassStudentDetailsActivity.startActivity(this, data)
            }
            R.id.ll_school_timetable -> {
                val adapter = rv_classes.adapter as ManageCenterAdapter
                val bean = adapter.data[i] as AIClassListResponse.DataBean.PageInfoBean.ListBean
                AiaCurriculumSettingActivity.startActivity(this, bean.id, bean.className)
                MobclickAgent.onEvent(this, "FIND_CLICK_5")
            }
            R.id.ll_opening_service -> {
                val adapter = rv_classes.adapter as ManageCenterAdapter
                val bean = adapter.data[i] as AIClassListResponse.DataBean.PageInfoBean.ListBean
                AiaServiceOpenDetailsActivity.startActivity(this, bean.id, bean.className)
                MobclickAgent.onEvent(this, "FIND_CLICK_6")
            }
            else -> {

            }
        }
    }

    // Intent extra keys and the entry point; callers pass the school id and role, stored as Int
    // extras under these keys.
    companion object {
        val SCHOOL_ID = "SCHOOL_ID"
        val ROLE_ID = "ROLE_ID"

        fun startActivity(context: Context, schoolId: Int, role: Int) {
            val intent = Intent(context, ManageCenterActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            intent.putExtra(ROLE_ID, role)
            context.startActivity(intent)
        }

    }

    // Load-more callback from the adapter; the page number it supplies is passed straight to the
    // presenter.
    override fun onLoadMoreRequested(currentPage: Int) {
        presenter.queryAllClasses(currentPage)
    }

    // This handler and the two below repeat the body of refreshData inline.
    @Subscribe
    fun onAddClassAndManage(event: AddClassAndManageEvent) {
        val adapter = rv_classes.adapter as ManageCenterAdapter
        adapter.refresh()
        presenter.queryAllClasses((rv_classes.adapter as ManageCenterAdapter).cuurentPage)
    }

    @Subscribe
    fun onAddClassManage(event: AddClassManageEvent) {
        val adapter = rv_classes.adapter as ManageCenterAdapter
        adapter.refresh()
        presenter.queryAllClasses((rv_classes.adapter as ManageCenterAdapter).cuurentPage)
    }

    @Subscribe
    fun onDeleteClassManage(event: DeleteClassManageEvent) {
        val adapter = rv_classes.adapter as ManageCenterAdapter
        adapter.refresh()
        presenter.queryAllClasses((rv_classes.adapter as ManageCenterAdapter).cuurentPage)
    }

    // Student additions and deletions change the class rows, so the whole list is reloaded.
    @Subscribe
    fun onAddEvent(event: AddStudentEvent) {
        refreshData()
    }
    @Subscribe
    fun onDeleteStudentEvent(event: DeleteStudentEvent) {
        refreshData()
    }
    // adapter.refresh() must run before cuurentPage is read, so the query asks for the page the
    // adapter holds after its reset rather than the last page loaded.
    fun refreshData() {
        val adapter = rv_classes.adapter as ManageCenterAdapter
        adapter.refresh()
        //请求数据
        presenter.queryAllClasses((rv_classes.adapter as ManageCenterAdapter).cuurentPage)
    }

    // Example with totalPage 3: page 1 calls setNewData and fills the header, page 2 calls
    // addLoadData, and page 3 (3 >= 3) calls addCompleteDataWithoutTouch to end paging. With
    // totalPage 1, page 1 takes the first branch, so the header is filled there too.
    override fun onDatas(dataBean: AIClassListResponse.DataBean, totalPage: Int) {
        if ((rv_classes.adapter as ManageCenterAdapter).cuurentPage >= totalPage) {//超过总页数
            (rv_classes.adapter as ManageCenterAdapter).addCompleteDataWithoutTouch(dataBean.pageInfo.list)
            //特殊数据丢到头部
            if ((rv_classes.adapter as ManageCenterAdapter).cuurentPage == 1) {
                // A null activity class hides its header block; experienceAdmin is written only
                // when the block is present, so otherwise the static value from an earlier
                // response stays in force for the permission gate.
                if (dataBean.activityAiClass == null) {
                    header_layout.livingView.visibility = View.GONE
                } else {
                    header_layout.livingView.visibility = View.VISIBLE
                    header_layout.setLivingData(dataBean.activityAiClass)
                    ManageCenterPresenter.experienceAdmin = dataBean.experienceAdmin
                }
                // The trial block is shown or hidden on its own, apart from the activity block.
                if (dataBean.trialClass == null) {
                    header_layout.tryView.visibility = View.GONE
                } else {
                    header_layout.tryView.visibility = View.VISIBLE
                    val tryListBean = dataBean.trialClass
                    header_layout.setTryData(tryListBean)
                }
            }
        } else {
            //小于总页数
            if ((rv_classes.adapter as ManageCenterAdapter).cuurentPage == 1) {
                (rv_classes.adapter as ManageCenterAdapter).setNewData(dataBean.pageInfo.list)
                //特殊数据丢到头部
                if (dataBean.activityAiClass == null) {
                    header_layout.livingView.visibility = View.GONE
                } else {
                    header_layout.livingView.visibility = View.VISIBLE
                    header_layout.setLivingData(dataBean.activityAiClass)
                    ManageCenterPresenter.experienceAdmin = dataBean.experienceAdmin
                }

                if (dataBean.trialClass == null) {
                    header_layout.tryView.visibility = View.GONE
                } else {
                    header_layout.tryView.visibility = View.VISIBLE
                    val tryListBean = dataBean.trialClass
                    header_layout.setTryData(tryListBean)
                }
            } else {
                (rv_classes.adapter as ManageCenterAdapter).addLoadData(dataBean.pageInfo.list)
            }
        }
    }

    // Runs after every request to stop the pull-to-refresh spinner; the safe call skips this if
    // the view is null.
    override fun onFinish() {
        swiptlayout?.isRefreshing = false
    }

    // msg is not shown; the empty layout always reads its fixed text.
    override fun onEmpty(msg: String?) {
        create.showEmpty()
    }

    override fun onNetError(msg: String?) {
        create.showError()
    }

    override fun onNetSuccess(msg: String?) {
        create.hide()
    }

    // Order matters: the adapter is set before openLoadMore and the click listener attach to it,
    // and the overlay is built before any presenter callback can reach it.
    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        title_text.text = "班级管理"
        rv_classes.layoutManager = NoScrollLinearLayoutManager(this)
        // Adds a 20dp gap below each class row.
        rv_classes.addItemDecoration(LinearLayoutItemDecoration("bottom_decoration", DpAndPxUtil.dpToPx(this, 20F)))
        rv_classes.adapter = ManageCenterAdapter(ArrayList(), this)
        (rv_classes.adapter as ManageCenterAdapter).setOnRecyclerViewItemChildClickListener(this)
        (rv_classes.adapter as ManageCenterAdapter).openLoadMore(rv_classes,this)
        swiptlayout.setOnRefreshListener {
            refreshData()
        }
        // The overlay covers the given container; the empty layout shows a fixed message, and the
        // error layout gets a transparent background so the page shows through behind it.
        create = PageLayout.Builder(this)
                .initPage(living_experience_manage_center_fragment_contaner)
                .setEmpty(LayoutInflater.from(this).inflate(R.layout.layout_empty_content, null).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    findViewById<TextView>(R.id.empty_content).text = "暂无班级"
                }, R.id.empty_content)
                .setError(LayoutInflater.from(this).inflate(R.layout.custom_layout_net_error, null).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    findViewById<RelativeLayout>(R.id.error_net_layout).setBackgroundColor(resources.getColor(R.color.transparent))
                })
                .create()
        // Hidden at start so the list area stays visible until the presenter reports empty or
        // error.
        create.hide()

        //--------------------------活动体验不可见--------------------------
        header_layout.livingView.visibility = View.GONE
        header_layout.tryView.visibility = View.GONE


        // position indexes headerData's aiAdmins list; sysUserId is widened to Long for the member
        // detail screen.
        header_layout.setRecycleItemClickCallBack { headerView, view, position ->
            val bean = headerView.headerData!!.aiAdmins[position]
            AgenciesMembersDetailActivity.startActivity(this, bean.sysUserId.toLong(), bean.schoolId)
        }


        // Only the activity-class manage, add-administrator and QR code views need experienceAdmin
        // == 1. For example, with experienceAdmin 0, tapping iv_qr_code shows the toast and
        // returns, while ll_experience_manage still opens.
        header_layout.setViewClickCallBack { view ->
            if(ManageCenterPresenter.experienceAdmin!=1
                    &&(view.id == R.id.ll_trial_classes_manage||view.id == R.id.ll_add_administrator||view.id == R.id.iv_qr_code)){
                ToastUtile.showText(this,"您没有权限,无法进入!")
                return@setViewClickCallBack
            }
            when (view.id) {
                //活动体验-管理
                R.id.ll_trial_classes_manage -> {
                    MobclickAgent.onEvent(this, "FIND_CLICK_4")
                    val data = ClassManagerShouResponse.DataBean.ListBean()
                    data.id = header_layout.headerData!!.aiClass.id
                    data.className = header_layout.headerData!!.aiClass.className
                    data.schoolId = header_layout.headerData!!.aiClass.schoolId
                    LivingExperienceStudentDetailsActivity.startActivity(this,data)
                }
                //课程设置
                R.id.ll_trial_classes_curriculum_setting -> {
                    // Trial classes reuse the same curriculum screen as list rows, with the trial
                    // class's id and name.
                    AiaCurriculumSettingActivity.startActivity(this, header_layout.headerData_try!!.id, header_layout.headerData_try!!.className)
                    MobclickAgent.onEvent(this, "FIND_CLICK_5")
                }
                //添加管理员
                R.id.ll_add_administrator -> {
                    AiaClassManagerActivity.startActivity(this,header_layout.headerData!!.aiClass.id, header_layout.headerData!!.aiClass.schoolId, AddClassManagerPresenter.Companion.DeleteMode.UN_DELETE)
                }
                //-----------------------------------体验-----------------------------------
                //活动体验二维码
                R.id.iv_qr_code -> {
                    QRCodeActivity.startActivity(this,header_layout.headerData!!.aiClass.className,header_layout.headerData!!.weixinAppletsImg)
                }
                //体验班级二维码
                R.id.ll_experience_qr_code -> {
                    // The trial QR screen gets an empty image argument, while the activity QR
                    // screen gets weixinAppletsImg from the header data.
                    QRCodeActivity.startActivity(this,header_layout.headerData_try!!.className,"")
                }
                //体验管理
                R.id.ll_experience_manage -> {
                    val data = ClassManagerShouResponse.DataBean.ListBean()
                    data.id = header_layout.headerData_try!!.id
                    data.className = header_layout.headerData_try!!.className
                    data.schoolId = header_layout.headerData_try!!.schoolId
                    TryExperienceClassStudentDetailsActivity.startActivity(this,data)
                }
            }

        }
    }

    // Same refreshData path as onAddEvent, but declared without the @Subscribe annotation.
    fun onEvent(event: AddStudentEvent) {
        refreshData()
    }

    override fun initViewClickListeners() {
        back_btn.setOnClickListener(this)
        add_class_manager_btn.setOnClickListener(this)
    }

    // Hooks for BaseActivity: page id 0, the layout resource, and the presenter, created with this
    // activity as its view.
    override fun pageId(): Int = 0
    override fun initView(): Int = R.layout.activity_manage_center
    override fun iPresenter(): ManageCenterPresenter = ManageCenterPresenter(this)

    // Views are matched by instance, not by id. Example for the add button: role 0 with schoolId 5
    // opens AddClassAndManageActivity, role 0 with schoolId -1 shows a toast, and any other role
    // shows the tips dialog. The analytics event is recorded in all three cases.
    override fun onClick(v: View?) {
        when (v) {
            back_btn -> {
                onBackPressed()
            }
            add_class_manager_btn -> {

                if(ManageCenterPresenter.role == 0){
                    if(ManageCenterPresenter.schoolId!=-1){
                        AddClassAndManageActivity.startActivity(this,ManageCenterPresenter.schoolId)
                    }else{
                        showToast("未选择园所")
                    }
                }else{
                    // Info-only dialog: the cancel button is hidden, so the single OK button just
                    // closes it.
                    TipsDialog(this).apply {
                        contentText = "需要超级管理员权限"
                        titleText = "提示"
                        okBtnText = "知道了"
                        cancelBtnHidden()
                        show()
                    }
                }
                MobclickAgent.onEvent(this, "FIND_CLICK_7")
            }
            else -> {
            }
        }
    }
}

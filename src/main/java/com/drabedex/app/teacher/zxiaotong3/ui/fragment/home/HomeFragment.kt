/*
 * Runs the teacher app's home screen: it shows the selected school's header, a list of member
 * entry items and members, badges, calendar, training and meeting lists, the user's activities, a
 * banner and message badges. HomePresenter loads the data, and through the HomeView callbacks it
 * pushes each result into one of seven child block fragments or into this fragment's own views.
 * The selected school lives in static HomePresenter state: chooseSchoolId, certificationState and
 * the school list whose entries carry isChoose. Click handling reads that state to decide whether
 * a button may open its screen. EventBus events from other screens trigger a full refresh or patch
 * the cached school and member data in place.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.MainActivity
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.campaign.CalendarActivity
import com.drabedex.app.teacher.campaign.CampaignAnalysisActivity
import com.drabedex.app.teacher.campaign.CampaignOngingActivity
import com.drabedex.app.teacher.campaign.OnlookersActivity
import com.drabedex.app.teacher.campaign.PublishCampaignActivity
import com.drabedex.app.teacher.campaign.QrCodeScanningActivity
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity
import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity
import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent
import com.drabedex.app.teacher.fragment.home.HomeBean
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.login.LoginActivity
import com.drabedex.app.teacher.my.activity.ShakeActivity
import com.drabedex.app.teacher.my.r2_0.MySchoolInfoActivity
import com.drabedex.app.teacher.shopping.LoginSuccessEvent
import com.drabedex.app.teacher.ui.archives.ClassesAndStudentsActivity
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity
import com.drabedex.app.teacher.utilitys.CopyUtil
import com.drabedex.app.teacher.utilitys.DpAndPxUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.event.AITransactionMemberEvent
import com.drabedex.app.teacher.zxiaotong3.event.DeleteMemberEvent
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.event.JoinSchoolSuccessEvent
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent
import com.drabedex.app.teacher.zxiaotong3.event.NoReadMsgCountEvent
import com.drabedex.app.teacher.zxiaotong3.event.OpenCameraSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.event.SchoolChangeEvent
import com.drabedex.app.teacher.zxiaotong3.event.SchoolMemberInfoChangeEvent
import com.drabedex.app.teacher.zxiaotong3.event.TransactionMemberEvent
import com.drabedex.app.teacher.zxiaotong3.event.UpdateHomeApplyNumEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeActionEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OpenScreenAdvertisementEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.FindAppBannerResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.action.ActiveAllSearchPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.ActiveAllSearchActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AccessionAgenciesActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AgenciesMembersAllActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AgenciesMembersDetailActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaSummarizeReportActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.CheckWorkManageActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ManageCenterActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.MembersManageActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.WelcomeSecondActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.home.MyInformationActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolInfoDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeBadgeAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeCalendarAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeMemberAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeMyActionAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeTrainingNoticeAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.AdDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.FullScreenDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.HomeMenuDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.HomeNoticeDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.InvitationAppendSchoolDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.NotifyChangeDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.home.HomeView
import com.drabedex.app.teacher.zxiaotong3.weiget.CircleImageView
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil
import com.drabedex.app.teacher.zxiaotong3.weiget.HeadFillView
import com.drabedex.app.teacher.zxiaotong3.weiget.HomeBannerOnClickListener
import com.drabedex.app.teacher.zxiaotong3.weiget.UpChooseImageDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.NewbieGuide
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighlightOptions
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoader

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

import java.io.BufferedOutputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Home fragment wired to HomePresenter as its view, and to UpChooseImageDialog, which reports
 * uploaded avatar URLs back through onUpComplete.
 */
class HomeFragment : BaseFragment<HomePresenter>(), HomeView, UpChooseImageDialog.OnLoadImageListener {

    /**
     * BaseFragment calls this to create the presenter; passing this fragment lets the presenter
     * deliver results through the HomeView callbacks below.
     */
    override fun iPresenter(): HomePresenter {
        return HomePresenter(this)
    }

    /**
     * Single click handler for every view registered in initViewClickListeners. It runs three
     * stages in order: a login gate, then a permission gate based on the selected school, then a
     * dispatch on which view was tapped. A view rejected by an earlier stage never reaches the
     * dispatch, so a new button that needs a login or a certified school must be added to the
     * matching gate, not only to the dispatch chain.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        // Scan, publish, analysis, camera, find-institution and message need a logged-in user; for
        // anyone else they open the login screen instead of their own target.
        if ((v ===  requireView().findViewById<TextView>(R.id.scan_scan_btn) || v === requireView().findViewById<RelativeLayout>(R.id.publish_btn)
                        || v === requireView().findViewById<TextView>(R.id.analysis_btn) || v === requireView().findViewById<RelativeLayout>(R.id.camera_second_btn)
                        || v === requireView().findViewById<TextView>(R.id.find_institution_btn) || v === requireView().findViewById<ImageView>(R.id.message_btn))
                && !isLogin) {
            startActivity(Intent(context, LoginActivity::class.java))
            return
        }

        // experienceAdmin equal to 1 marks the selected school membership as an experience
        // account; a missing school gives null, which counts as not experience.
        val experienceAdmin = HomePresenter.getChooseSchoolEntity()?.experienceAdmin
        val isExperience = experienceAdmin == 1
        // Experience accounts get every entry except attendance management and the summary report,
        // which show a no-permission toast instead.
        if (isExperience) {
            if (v === requireView().findViewById<TextView>(R.id.checkwork_manage) || v === requireView().findViewById<RelativeLayout>(R.id.summarize_report)) {
                showToast("您没有权限,无法进入!")
                return
            }
        } else {
            // For other accounts these six entries need a selected school whose adminType is not
            // -1 and whose tag is 4. For example, adminType 0 and tag 4 lets the click through,
            // while adminType -1, or tag 2, or no selected school sends MainPageEvent(2) to the
            // main page and stops.
            if (v === requireView().findViewById<RelativeLayout>(R.id.camera_second_btn)
                            || v === requireView().findViewById<TextView>(R.id.manage_center)
                            || v === requireView().findViewById<TextView>(R.id.teaching_research_btn)
                            || v === requireView().findViewById<RelativeLayout>(R.id.summarize_report)
                            || v === requireView().findViewById<TextView>(R.id.checkwork_manage)
                            || v === requireView().findViewById<TextView>(R.id.tv_growth_and_archive)) {
                // 仅认证机构中的非游客身份可进入
                var canEnter = false
                // canEnter stays false when no school is selected, so that case also falls into
                // the MainPageEvent branch below.
                if (HomePresenter.getChooseSchoolEntity() != null) {
                    val isGoVisitorIdentity = HomePresenter.getChooseSchoolEntity()?.adminType == -1
                    if (!isGoVisitorIdentity) {
                        canEnter = HomePresenter.getChooseSchoolEntity() != null
                                && HomePresenter.getChooseSchoolEntity()!!.tag == 4
                    }
                }
                // Everything after this point may assume a selected school exists when one of the
                // six gated buttons was tapped; the !! calls in their branches rely on this gate.
                if (!canEnter) {
                    EventBus.getDefault().post(MainPageEvent(2))
                    return
                }
            }
        }

        // chooseSchoolId of -1 means no school is selected (LoginSuccessEvent resets it to -1), so
        // the school name does nothing until a school is loaded.
        if (v === requireView().findViewById<TextView>(R.id.school_name_text_btn)) {
            if (HomePresenter.chooseSchoolId == -1) {
                return
            }

            SchoolInfoDetailsActivity.startActivity(context!!, HomePresenter.chooseSchoolId.toString())
        } else if (v === requireView().findViewById<ImageView>(R.id.choose_school_btn)) {
            // The school menu pops up anchored at the top of the head_fill view; its school list
            // is supplied in onEventHomeSchools.
            homeMenuDialog.showAtLocation(requireView().findViewById<HeadFillView>(R.id.head_fill), Gravity.TOP, 0, 0)
        } else if (v === requireView().findViewById<TextView>(R.id.school_code_copy_btn) || v === requireView().findViewById<TextView>(R.id.school_code_text_btn)) {
            // Only the first school that is both selected and tag 4 is used. A null code shows a
            // toast and nothing is copied. If no school matches, the tap does nothing.
            for (entity in HomePresenter.getHomeSchoolsEntity()) {
                if (!entity.isChoose || entity.tag != 4) {
                    continue
                }

                if (entity.schoolCode == null) {
                    showToast("暂无机构代码")
                    break
                } else {
                    CopyUtil.copy(context!!, entity.schoolCode)
                }
                break
            }
        } else if (v === requireView().findViewById<TextView>(R.id.school_unauth_btn)) {
            // For a school without tag 4 the unauth button opens a tips dialog whose OK button
            // leads to the school info screen for the current chooseSchoolId.
            val dialog = TipsDialog(context!!)
            dialog.setContentText("提交机构认证并通过后即可点亮认证标记，认证机构可开通商户、人工智能等功能，并可锁定机构内容不被篡改、享受成员管理等特权。提交认证的账户即为管理员账户。")
            dialog.setOkBtnText("去认证")
            dialog.setOkClickListener {
                MySchoolInfoActivity.startActivity(context, HomePresenter.chooseSchoolId)
            }
            dialog.show()


        } else if (v === requireView().findViewById<ImageView>(R.id.message_btn)) {
            MyInformationActivity.startActivity(activity)

        } else if (v === requireView().findViewById<TextView>(R.id.scan_scan_btn)) {

            QrCodeScanningActivity.startActivity(activity, -1)

        } else if (v === requireView().findViewById<RelativeLayout>(R.id.publish_btn) || v === requireView().findViewById<TextView>(R.id.suspension_publish_btn)) {

            // The full-screen chooser calls back with the tapped view; only the two publish button
            // ids start a screen, and any other id just lets the dialog close without action. The
            // floating suspension_publish_btn shares this branch but is not part of the login gate
            // above.
            FullScreenDialog(activity!!).show { view ->
                when (view.id) {
                    R.id.ai_publish_btn -> AiPublishActionActivity.startActivityCreate(context!!, presenter!!.getActivityId())
                    R.id.style_publish_btn -> PublishCampaignActivity.startActivityCreate(context, presenter!!.getActivityId(), "活动_发布活动")
                    else -> {
                    }
                }
            }
        } else if (v === requireView().findViewById<TextView>(R.id.analysis_btn)) {
            startActivity(Intent(activity, CampaignAnalysisActivity::class.java))

        } else if (v === requireView().findViewById<TextView>(R.id.find_institution_btn)) {

            AccessionAgenciesActivity.startActivity(activity!!)


        } else if (v === requireView().findViewById<TextView>(R.id.open_treasure_chest_btn)) {

            startActivity(Intent(context, ShakeActivity::class.java))

        } else if (v === requireView().findViewById<TextView>(R.id.integral_btn)) {

            MultipurposeWebActivity.startActivity(activity).openIntegralShopping()

        } else if (v === requireView().findViewById<TextView>(R.id.pastel_btn)) {

            startActivity(Intent(activity, OnlookersActivity::class.java))

        } else if (v === requireView().findViewById<TextView>(R.id.shopping_btn)) {

            MultipurposeWebActivity.startActivity(activity).openShoppingMall()

        } else if (v === requireView().findViewById<CircleImageView>(R.id.user_head_img)) {

            upChooseImageDialog.show()

        } else if (v === requireView().findViewById<RelativeLayout>(R.id.camera_second_btn)) {

            // A null or non-zero cameraStatus opens the photo upload screen, and only a
            // cameraStatus of exactly 0 opens the welcome screen. OpenCameraSchoolEvent later sets
            // the status to 1, which switches that school to the upload path.
            if (HomePresenter.getChooseSchoolEntity()!!.cameraStatus == null || HomePresenter.getChooseSchoolEntity()!!.cameraStatus != 0) {
                UploadPhotoByCameraActivity.start(activity!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId, HomePresenter.getChooseSchoolEntity()!!.mySchoolName)
            } else {
                WelcomeSecondActivity.startActivity(activity!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId, HomePresenter.getChooseSchoolEntity()!!.mySchoolName)
            }

            MobclickAgent.onEvent(getContext(), "FIND_CLICK_16")
        } else if (v === requireView().findViewById<TextView>(R.id.manage_center)) {

            ManageCenterActivity.startActivity(context!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId, HomePresenter.getChooseSchoolEntity()!!.adminType)
            MobclickAgent.onEvent(getContext(), "FIND_CLICK_3")
        } else if (v === requireView().findViewById<TextView>(R.id.teaching_research_btn)) {
            // The page URL is built by plain string concatenation: for example, school 35 with
            // adminType 1 gives WEB_AI followed by "?status=10&schoolId=35&adminType=1".
            HtmlWebActivity.startActivity(activity!!, "教学研究院",
                    BaseUrls.WEB_AI + "?status=10&schoolId=" + HomePresenter.getChooseSchoolEntity()!!.mySchoolId + "&adminType=" + HomePresenter.getChooseSchoolEntity()!!.adminType)
        } else if (v === requireView().findViewById<RelativeLayout>(R.id.summarize_report)) {
            AiaSummarizeReportActivity.startActivity(context!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId, HomePresenter.getChooseSchoolEntity()!!.adminType)
            MobclickAgent.onEvent(getContext(), "FIND_CLICK_9")
        } else if (v === requireView().findViewById<TextView>(R.id.tv_growth_and_archive)) {
            // mySchoolId is widened to Long because the archive screen takes a Long id.
            ClassesAndStudentsActivity.start(context!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId.toLong())
        } else if (v === requireView().findViewById<TextView>(R.id.checkwork_manage)) {
            //考勤记录
            CheckWorkManageActivity.startActivity(context!!, HomePresenter.getChooseSchoolEntity()!!.mySchoolId)
            MobclickAgent.onEvent(getContext(), "FIND_CLICK_27")
        }
    }

    /**
     * Layout resource that BaseFragment inflates for this fragment; every view id used below must
     * exist in it.
     */
    override fun initView(): Int {
        return R.layout.fragment_new_home
    }

    /**
     * School switcher popup, created in initializationActivity; it must exist before
     * onEventHomeSchools or a click on choose_school_btn, or the lateinit access throws.
     */
    lateinit var homeMenuDialog: HomeMenuDialog

    /**
     * Avatar picker and uploader; it also receives onActivityResult so it can finish camera or
     * gallery picks, and reports back through onUpComplete.
     */
    lateinit var upChooseImageDialog: UpChooseImageDialog

    /**
     * Child blocks placed in the containers by initFragments. Presenter callbacks reach into their
     * views by id, so those callbacks must arrive only after these fields are set and the children
     * have views.
     */
    lateinit var ff_notice_fragment: HomeNoticeFragment
    lateinit var ff_member_fragment: HomeListBlockFragment
    lateinit var ff_badge_fragment: HomeListBlockFragment
    lateinit var ff_calendar_fragment: HomeListBlockFragment
    lateinit var ff_training_notice_fragment: HomeListBlockFragment
    lateinit var ff_industry_meetings_fragment: HomeListBlockFragment
    lateinit var ff_my_action_fragment: HomeListBlockFragment

    /**
     * Invitation dialog that the member block's viewTag 1 entry opens for the selected school.
     */
    lateinit var lnvitationAppendSchoolDialog: InvitationAppendSchoolDialog

    /**
     * Setup runs in a fixed order: dialogs first, then the child fragments, then the first
     * refreshHome. The presenter callbacks write into those dialogs and fragments, so they have to
     * exist before data is requested.
     */
    override fun initializationActivity(savedInstanceState: Bundle?) {
        homeMenuDialog = HomeMenuDialog(activity!!)
        lnvitationAppendSchoolDialog = InvitationAppendSchoolDialog(activity!!)

        // Pull-to-refresh reloads everything through the presenter; onEventHomeSchoolsFinish stops
        // the spinner again.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setOnRefreshListener { presenter!!.refreshHome() }

        initFragments()

        // Shows or hides the floating publish button depending on whether the "my activities"
        // block has scrolled into view. It is always hidden for logged-out users and when the
        // presenter has no activities.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->

            if (!isLogin || presenter!!.actionSize == 0) {
                requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility = View.GONE
                return@OnScrollChangeListener
            }

            // getLocationOnScreen fills index 0 with x and index 1 with y, so index 1 below is the
            // block's top edge on screen.
            val actionLocation = IntArray(2)
            requireView().findViewById<FrameLayout>(R.id.my_action_fragment).getLocationOnScreen(actionLocation)

            val scrollLocation = IntArray(2)
            requireView().findViewById<NestedScrollView>(R.id.scroll_view).getLocationOnScreen(scrollLocation)

            // Visible bottom of the scroll area minus 80 pixels. For example, a scroll view at y
            // 200 with height 1600 gives 1720; with the activity block's top at 1500 the button
            // appears, and at 1800 it is hidden. The visibility checks only change the view when
            // its state actually flips.
            val scrollBottom = scrollLocation[1] + requireView().findViewById<NestedScrollView>(R.id.scroll_view).height - 80
            if (scrollBottom > actionLocation[1] && requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility == View.GONE) {
                requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility = View.VISIBLE
            } else if (scrollBottom < actionLocation[1] && requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility == View.VISIBLE) {
                requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility = View.GONE
            }
        })

        // Created after initFragments but before any click can reach user_head_img;
        // onActivityResult also relies on it.
        upChooseImageDialog = UpChooseImageDialog(activity!!, this)

        // First data load; its results come back through the onEvent* callbacks.
        presenter!!.refreshHome()

        // Runs on every setup, so the notification hint dialog appears each time this fragment
        // initializes while notifications stay disabled.
        checkNotifySetting()
    }

    /**
     * Shows a one-time notice dialog and then runs nextStep, whether the dialog was shown or not.
     */
    @Deprecated("从3.2.3版本开始去掉了这个提示")
    private fun checkKnowledgeOfflineNotified(nextStep: Runnable?) {
        val notifiedKey = "notified_knowledge_offline"
        // The boolean preference under notifiedKey records that the notice was shown; it is
        // written right after show(), so later calls skip straight to nextStep.
        if (!MySPreferences.getBoolean(notifiedKey)) {
            NotifyChangeDialog(context!!).apply {
                addTitleText("【学习】")
                addContentText("小童学习栏目，目前已迁移到公众号“晨光书院”，在小童的订单也同步迁移完成，请老师到公众号中观看学习内容。")
                addTitleText("【优化】")
                addContentText("适配最新手机版本")
                // When the dialog is shown, nextStep runs only after it is dismissed, so any
                // follow-up waits for the user.
                setOnDismissListener { nextStep?.run() }
            }.show()
            MySPreferences.putBoolean(notifiedKey, true)
        } else {
            nextStep?.run()
        }
    }

    /**
     * Passes results on to the avatar picker, so that camera or gallery selections started by
     * upChooseImageDialog complete here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        upChooseImageDialog.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 初始化fragments
     */
    private fun initFragments() {

        // Each block is a HomeListBlockFragment whose LifeCycleListener.initialization runs with
        // the child as f; requireView() inside it is only valid once the child view exists. Each
        // listener sets the title, the "all" button, and the list margins and layout manager.
        ff_notice_fragment = HomeNoticeFragment.instance()

        // Member block: a horizontal list backed by HomeMemberAdapter. chooseSchool seeds it with
        // entry items, and onEventHomeMembers appends the real members.
        ff_member_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {

                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "成员"
                f.requireView().findViewById<TextView>(R.id.all_btn).setOnClickListener {
                    AgenciesMembersAllActivity.startActivity(activity!!, HomePresenter.chooseSchoolId)
                }

                // The list's parent is a RelativeLayout, so the cast holds; zero side margins let
                // the list run edge to edge.
                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params

                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // The adapter starts empty; chooseSchool clears it and fills it later, and those
                // code paths cast it back to HomeMemberAdapter.
                f.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeMemberAdapter(context!!, ArrayList())
                (f.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).setOnRecyclerViewItemClickListener { v, position ->

                    val data = (f.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).data[position]
                    // viewTag 0 is the members-manage entry that chooseSchool inserts. It needs a
                    // selected school, and opens the manage screen with the school id,
                    // certificationState, a 1/0 flag and the school's notAudit count.
                    if (data.viewTag == 0) {
                        if (HomePresenter.getChooseSchoolEntity() == null) {
                            return@setOnRecyclerViewItemClickListener
                        }
                        // The flag is 1 only when the badge block already has an adapter and its
                        // second value is above zero; before the first badge load it stays 0.
                        var b = false
                        if (ff_badge_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter != null) {
                            b = (ff_badge_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeBadgeAdapter).data[1] > 0
                        }
                        MembersManageActivity.startActivity(context!!,
                                HomePresenter.chooseSchoolId.toString(),
                                HomePresenter.certificationState, if (b) 1 else 0, HomePresenter.getChooseSchoolEntity()!!.notAudit)
                    }

                    // viewTag 1 is the invite entry; it opens the invitation dialog for the first
                    // selected school in the list.
                    if (data.viewTag == 1) {

                        for (n in HomePresenter.getHomeSchoolsEntity()) {
                            if (!n.isChoose) {
                                continue
                            }
                            lnvitationAppendSchoolDialog.show(HomePresenter.chooseSchoolId, n.name, n.schoolCode, n.tag)
                            break
                        }
                    }

                    // viewTag 3 marks a real member row, which opens that member's detail screen
                    // using its userId and school id.
                    if (data.viewTag == 3) {
                        val entity = (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).data[position]
                        AgenciesMembersDetailActivity.startActivity(context!!, entity.userId, entity.mySchoolId)
                    }
                }
            }
        })

        // Badge block: a horizontal list with no "all" button; onEventSchoolLevel sets its
        // adapter.
        ff_badge_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {

                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "徽章"
                f.requireView().findViewById<TextView>(R.id.all_btn).visibility = View.GONE

                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        })

        // Calendar block with a "全部年历" button that opens CalendarActivity. The list gets a
        // 25-pixel top margin, since LayoutParams margins are in pixels; the adapter arrives in
        // onEventCalendar.
        ff_calendar_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {

                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "我的行事历"
                f.requireView().findViewById<TextView>(R.id.all_btn).text = "全部年历"
                f.requireView().findViewById<TextView>(R.id.all_btn).setOnClickListener {
                    startActivity(Intent(activity, CalendarActivity::class.java))
                }

                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = 25
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params
            }
        })

        // Training block; its "all" button opens the search screen in MODE_TRAIN, and onEventTrain
        // fills it.
        ff_training_notice_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {

                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "培训预告"
                f.requireView().findViewById<TextView>(R.id.all_btn).setOnClickListener {
                    ActiveAllSearchActivity.startActivity(activity!!, ActiveAllSearchPresenter.SearchMode.MODE_TRAIN)
                }

                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = 25
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params
            }
        })

        // Industry meeting block; like the training block, but the search runs in
        // MODE_INDUSTRYMEETTING and onEventMeeting fills it.
        ff_industry_meetings_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {
                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "行业会议"
                f.requireView().findViewById<TextView>(R.id.all_btn).setOnClickListener {
                    ActiveAllSearchActivity.startActivity(activity!!, ActiveAllSearchPresenter.SearchMode.MODE_INDUSTRYMEETTING)
                }

                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = 25
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params
            }
        })

        // "My activities" block; its "all" button opens the ongoing-campaign list, and
        // onEventActions fills it. Its container is also the scroll anchor for the floating
        // publish button.
        ff_my_action_fragment = HomeListBlockFragment.instance(object : HomeListBlockFragment.LifeCycleListener {
            override fun initialization(f: HomeListBlockFragment) {
                f.requireView().findViewById<TextView>(R.id.title_name_text).text = "我的活动"
                f.requireView().findViewById<TextView>(R.id.all_btn).setOnClickListener { CampaignOngingActivity.startActivity(activity, false, "活动_我的活动") }

                val params = f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams as RelativeLayout.LayoutParams
                params.leftMargin = 0
                params.rightMargin = 0
                params.topMargin = 25
                f.requireView().findViewById<RecyclerView>(R.id.data_list).layoutParams = params
            }
        })

        // Puts each child into its container; the container ids also control visibility in
        // onEventCalendar, onEventTrain and onEventMeeting.
        replaceFragment(R.id.notice_fragment, ff_notice_fragment)
        replaceFragment(R.id.member_fragment, ff_member_fragment)
        replaceFragment(R.id.badge_fragment, ff_badge_fragment)
        replaceFragment(R.id.calendar_fragment, ff_calendar_fragment)
        replaceFragment(R.id.training_notice_fragment, ff_training_notice_fragment)
        replaceFragment(R.id.industry_meetings_fragment, ff_industry_meetings_fragment)
        replaceFragment(R.id.my_action_fragment, ff_my_action_fragment)
    }

    /**
     * Called once an avatar upload finishes: the presenter saves the new head URL on the server
     * side, and the cached selected school is updated locally.
     */
    override fun onUpComplete(url: String) {
        presenter!!.updateSchoolHead(url)
        // Only the first selected school gets the new image URL, and chooseSchool then redraws the
        // header and reloads its members.
        for (n in HomePresenter.getHomeSchoolsEntity()) {
            if (!n.isChoose) {
                continue
            }
            n.mySchoolImage1 = url
            chooseSchool(n)
            break
        }
    }

    /**
     * Makes homeSchoolEntity the shown school. It updates certificationState, the name, code and
     * report-count views, and the member entry items, then loads that school's members and badges.
     * Callers must mark the entity as chosen themselves; this method does not touch isChoose or
     * chooseSchoolId.
     */
    fun chooseSchool(homeSchoolEntity: HomeSchoolEntity) {
        // certificationState is static presenter state read later by the members-manage entry, so
        // it must follow the shown school.
        HomePresenter.certificationState = homeSchoolEntity.tag
        requireView().findViewById<TextView>(R.id.school_name_text_btn).text = homeSchoolEntity.name
        // Tag 4 shows the school code with a copy button; any other tag hides both and shows the
        // unauth button, which opens the certification tips.
        if (homeSchoolEntity.tag == 4) {
            requireView().findViewById<TextView>(R.id.school_code_text_btn).text = if (TextUtils.isEmpty(homeSchoolEntity.schoolCode)) "暂无机构代码" else "机构代码:" + homeSchoolEntity.schoolCode
            requireView().findViewById<TextView>(R.id.school_code_copy_btn).text = "复制"
            requireView().findViewById<TextView>(R.id.school_code_copy_btn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.school_unauth_btn).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.school_unauth_btn).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.school_code_copy_btn).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.school_code_copy_btn).text = ""
            requireView().findViewById<TextView>(R.id.school_code_text_btn).text = ""
        }

        // The unread report badge shows only when the count is non-zero and the user is neither a
        // visitor (adminType -1) nor an experience account. Because && binds tighter than ||, a
        // null adminType still hides the badge when experienceAdmin is 1. For example, 3 unread
        // with adminType 1 and experienceAdmin 0 shows "3".
        if (homeSchoolEntity.noReadReportNum == 0) {
            requireView().findViewById<TextView>(R.id.report_tag_text).visibility = View.GONE
        } else {
            if (homeSchoolEntity.adminType != null && homeSchoolEntity.adminType== -1 || homeSchoolEntity.experienceAdmin == 1) {
                requireView().findViewById<TextView>(R.id.report_tag_text).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.report_tag_text).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.report_tag_text).text = homeSchoolEntity.noReadReportNum.toString()
            }
        }

        (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).data.clear()
        (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).data.add(0, HomeMemberEntity(1))

        // For a user with userRole 1, or for a school without tag 4, the list starts [manage,
        // invite]; otherwise it starts [invite]. initFunctionalGuidance uses the same condition to
        // find those items at child index 0 or 1.
        if (homeSchoolEntity.userRole == 1 || homeSchoolEntity.tag != 4) {
            (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).data.add(0, HomeMemberEntity(0))
        }


        GlideUtil.loadPlaceholder(activity!!, homeSchoolEntity.image, requireView().findViewById<CircleImageView>(R.id.user_head_img))
        // The member request answers through onEventHomeMembers, which appends to the list
        // prepared above.
        presenter!!.queryAllMember(homeSchoolEntity.id)

        // The badge values are [1 if tag is 4 else 0, schoolType, schoolGrade]; for example, a
        // certified school of type 2 and grade 3 gives [1, 2, 3].
        val enumSchoolLevel = arrayListOf(if (homeSchoolEntity.tag == 4) 1 else 0, homeSchoolEntity.schoolType, homeSchoolEntity.schoolGrade)
        onEventSchoolLevel(enumSchoolLevel)

        (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).applyNum = homeSchoolEntity.notAudit

        // Passes the notAudit count to other subscribers on the bus, in addition to setting it on
        // the member adapter above.
        EventBus.getDefault().post(UpdateHomeApplyNumEvent(homeSchoolEntity.notAudit))
    }

    /**
     * Presenter callback with the user's schools. The logged-out or empty case shows the
     * mechanism_body and mechanism_ll views and hides the header, entries and message dot;
     * otherwise the header and entries show and the first selected school is applied.
     */
    override fun onEventHomeSchools(schools: ArrayList<HomeSchoolEntity>?) {

        // findViewById returns null when the id is not in the current view tree, and this check
        // makes the callback return without drawing.
        if(requireView().findViewById<LinearLayout>(R.id.mechanism_body) == null){
            return
        }

        // The popup receives the list, including null, before either branch, so the switcher
        // always matches the latest load.
        homeMenuDialog.setHomeSchoolEntities(schools)
        if (!isLogin || schools == null || schools.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.mechanism_body).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.mechanism_ll).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.title_ll).visibility = View.GONE
            requireView().findViewById<View>(R.id.message_red_over).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.choose_school_btn).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.head_menu_vice_layout).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.entry_body).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.mechanism_body).visibility = View.GONE
            requireView().findViewById<View>(R.id.mechanism_ll).visibility = View.GONE
            requireView().findViewById<View>(R.id.title_ll).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.choose_school_btn).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.head_menu_vice_layout).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.entry_body).visibility = View.VISIBLE
            // Only the first entry with isChoose set is applied; if none is chosen, the header
            // keeps its previous content.
            for (n in schools) {
                if (!n.isChoose) {
                    continue
                }
                chooseSchool(n)
                break
            }
        }
    }

    /**
     * Ends the pull-to-refresh animation after the school load completes, whether it succeeded or
     * failed.
     */
    override fun onEventHomeSchoolsFinish() {
        if (requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh) != null) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishRefresh()
        }
    }

    /**
     * Routes all home buttons to onClick; a view not registered here never reaches that dispatch.
     */
    override fun initViewClickListeners() {
        requireView().findViewById<TextView>(R.id.school_name_text_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.open_treasure_chest_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.integral_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.school_code_text_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.shopping_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.school_code_copy_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.school_unauth_btn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.message_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.scan_scan_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.publish_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.analysis_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.pastel_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.camera_second_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.suspension_publish_btn).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.choose_school_btn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.find_institution_btn).setOnClickListener(this)
        requireView().findViewById<CircleImageView>(R.id.user_head_img).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.manage_center).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.teaching_research_btn).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.summarize_report).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.checkwork_manage).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_growth_and_archive).setOnClickListener(this)
    }

    /**
     * Appends loaded members after the entry items set by chooseSchool, recalculates the user's
     * adminType from that list, and then tries to show the first-use guide.
     */
    override fun onEventHomeMembers(members: ArrayList<HomeMemberEntity>) {
        // The check stops early when the member block's view lacks the list.
        if(ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).addData(members)
        // The result of findUserAiRole is written back onto the cached school, so the visitor
        // check in onClick and the report badge use the role from the member list.
        HomePresenter.getChooseSchoolEntity()?.adminType = findUserAiRole()
        // initFunctionalGuidance is declared to throw, and it uses !! on the selected school here,
        // so any failure while building the guide is caught and printed instead of crashing the
        // home screen.
        try {
            initFunctionalGuidance(HomePresenter.getChooseSchoolEntity()!!.userRole == 1 || HomePresenter.getChooseSchoolEntity()!!.tag != 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Replaces the badge adapter on every call with the values from chooseSchool or the presenter.
     */
    override fun onEventSchoolLevel(level: ArrayList<Int>) {
        if(ff_badge_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        ff_badge_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeBadgeAdapter(context!!, level)
    }

    /**
     * Message rows go straight to the notice child, which handles its own display.
     */
    override fun onEventSchoolMessage(messages: ArrayList<HomeMessageFormEntity>) {
        ff_notice_fragment.setData(messages)
    }

    /**
     * The whole calendar block is hidden when there are no entries, and a new adapter is set on
     * each load.
     */
    override fun onEventCalendar(c: ArrayList<FindByYearEntity>) {
        if(requireView().findViewById<FrameLayout>(R.id.calendar_fragment) == null){
            return
        }
        requireView().findViewById<FrameLayout>(R.id.calendar_fragment).visibility = if (c.size == 0) View.GONE else View.VISIBLE
        ff_calendar_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeCalendarAdapter(context!!, c)
    }

    /**
     * Keeps a shown member's name up to date after it is edited elsewhere: only the first row
     * whose userId matches is renamed, null rows are skipped, and the list is then redrawn.
     */
    @Subscribe
    fun onEvent(event: SchoolMemberInfoChangeEvent) {
        if(ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        for (n in (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).getData()) {
            if (n == null || n.userId != event.userId) {
                continue
            }
            n.userName = event.name
            break
        }

        ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter?.notifyDataSetChanged()
    }


    /**
     * Marks every cached school with a matching mySchoolId as camera-enabled (1), which changes
     * the camera_second_btn branch in onClick without a reload.
     */
    @Subscribe
    fun onEvent(event: OpenCameraSchoolEvent) {
        for (schoolEntity in HomePresenter.getHomeSchoolsEntity()) {
            if (schoolEntity.mySchoolId == event.schoolId) {
                schoolEntity.cameraStatus = 1
            }
        }
    }

    /**
     * Member, school, join and generic home events all cause a full reload through the presenter
     * instead of patching state locally.
     */
    @Subscribe
    fun onEvent(event: DeleteMemberEvent) {
        presenter!!.refreshHome()
    }

    @Subscribe
    fun onEvent(event: SchoolChangeEvent) {
        presenter!!.refreshHome()
    }

    @Subscribe
    fun onEvent(event: TransactionMemberEvent) {
        presenter!!.refreshHome()
    }

    @Subscribe
    fun onEvent(event: AITransactionMemberEvent) {
        presenter!!.refreshHome()
    }

    @Subscribe
    fun onEvent(event: JoinSchoolSuccessEvent) {
        presenter!!.refreshHome()
    }

    @Subscribe
    fun onEvent(event: HomeEvent) {
        presenter!!.refreshHome()
    }

    /**
     * After login the cached choice is reset to -1 before reloading, so the presenter picks the
     * selected school afresh. The ad dialog's shown-tags set is cleared, and a type-1 ad dialog is
     * shown.
     */
    @Subscribe
    fun onEvent(event: LoginSuccessEvent) {
        HomePresenter.chooseSchoolId = -1
        presenter!!.refreshHome()
        AdDialog.showTags.clear()
        AdDialog(activity!!, 1).show()
    }

    /**
     * Logout also reloads, which leads onEventHomeSchools into its logged-out layout.
     */
    @Subscribe
    fun onEvent(event: LoginOutEvent) {
        presenter!!.refreshHome()
    }

    /**
     * Fills the training block and hides its container when the list is empty. The cast expects
     * the presenter to pass an ArrayList.
     */
    override fun onEventTrain(homeActionEntitys: List<HomeActionEntity>) {
        if(ff_training_notice_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        ff_training_notice_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeTrainingNoticeAdapter(context!!, homeActionEntitys as ArrayList<HomeActionEntity>)
        requireView().findViewById<FrameLayout>(R.id.training_notice_fragment).visibility = if (homeActionEntitys.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Same handling as onEventTrain, applied to the industry meeting block.
     */
    override fun onEventMeeting(homeActionEntitys: List<HomeActionEntity>) {
        if(ff_industry_meetings_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        ff_industry_meetings_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeTrainingNoticeAdapter(context!!, homeActionEntitys as ArrayList<HomeActionEntity>)
        requireView().findViewById<FrameLayout>(R.id.industry_meetings_fragment).visibility = if (homeActionEntitys.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Rebuilds the "my activities" adapter with the presenter's activityId.
     */
    override fun onEventActions(actions: ArrayList<CampaignOngingEntity>) {

        if(ff_my_action_fragment.requireView().findViewById<RecyclerView>(R.id.data_list) == null){
            return
        }
        // An empty list hides the floating publish button right away instead of waiting for the
        // next scroll event.
        if (actions.size == 0) {
            requireView().findViewById<TextView>(R.id.suspension_publish_btn).visibility = View.GONE
        }
        ff_my_action_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter = HomeMyActionAdapter(context!!, actions, presenter!!.activityId)
    }

    /**
     * Sets up the head banner: it is hidden when the list is empty, each entry's image URL is
     * collected in order, and clicks go to HomeBannerOnClickListener with the same list, so click
     * positions line up with the images.
     */
    override fun onEventHomeBannerEntity(homeBannerEntitys: List<HomeBean.DataBean.AbroadBean>) {

        if(requireView().findViewById<Banner>(R.id.banner_only_as_head) == null){
            return
        }

        val urls = ArrayList<String>()
        if (homeBannerEntitys.isEmpty()) {
            requireView().findViewById<Banner>(R.id.banner_only_as_head).visibility = View.GONE
        } else {
            requireView().findViewById<Banner>(R.id.banner_only_as_head).visibility = View.VISIBLE
        }
        for (bean in homeBannerEntitys) {
            urls.add(bean.getImage());
        }
        // The loader runs for each banner image; Glide loads it with a colour placeholder and no
        // fade transition.
        requireView().findViewById<Banner>(R.id.banner_only_as_head).setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {

                // Skips loading when the host activity is gone or finishing, so Glide is not
                // started for a dead activity.
                if (activity == null || activity!!.isFinishing) {
                    return
                }

                Glide.with(context)
                        .load(path as String)
                        .apply(RequestOptions().placeholder(R.color.colorFill))
                        .transition(DrawableTransitionOptions().dontTransition())
                        .into(imageView)
            }
        })
        requireView().findViewById<Banner>(R.id.banner_only_as_head).setImages(urls)
        requireView().findViewById<Banner>(R.id.banner_only_as_head).start()
        requireView().findViewById<Banner>(R.id.banner_only_as_head).setOnBannerListener(HomeBannerOnClickListener(activity!!, homeBannerEntitys))
    }

    /**
     * The presenter reports whether unread messages exist. A true flag becomes a count of 1 and
     * false becomes 0, fed through the same path as bus events.
     */
    override fun onEventHomeMessageRedBot(show: Boolean) {
        if (requireView().findViewById<View>(R.id.message_red_over) != null) {
            requireView().findViewById<View>(R.id.message_red_over).visibility = if (show) View.VISIBLE else View.GONE
        }
        // refresh is true, so onNoReadMsgCount updates the activity and reposts the count.
        onNoReadMsgCount(NoReadMsgCountEvent(if (show) 1 else 0, true))
    }

    /**
     * Handles unread counts from the bus or from onEventHomeMessageRedBot. Only events with
     * refresh set are processed.
     */
    @Subscribe
    fun onNoReadMsgCount(event: NoReadMsgCountEvent) {
        // The handler reposts the count with refresh false, so other subscribers receive it while
        // this handler ignores its own repost; without that check each post would trigger another
        // post without end.
        if (event.refresh) {
            if (activity != null) {
                (activity as MainActivity).setNoReadMsgCount(event.count)
            }
            // The red dot shows for any positive count; for example, 5 shows it and 0 hides it.
            if (requireView().findViewById<View>(R.id.message_red_over) != null) {
                requireView().findViewById<View>(R.id.message_red_over).visibility = if (event.count > 0) View.VISIBLE else View.GONE
            }
            EventBus.getDefault().post(NoReadMsgCountEvent(event.count, false))
        }
    }

    /**
     * Switches the shown school without a network reload. The matching entry becomes the only
     * chosen one and is applied, and every other entry is unchosen. If no id matches, all entries
     * end up unchosen and chooseSchoolId keeps its old value.
     */
    @Subscribe
    fun onEvent(event: HomeSwitchSchoolEvent) {
        // continue skips the unchoose line for the match, so exactly one entry keeps isChoose when
        // an id matches.
        for (entity in HomePresenter.getHomeSchoolsEntity()) {
            if (entity.id == event.schoolId) {
                HomePresenter.chooseSchoolId = event.schoolId
                entity.isChoose = true
                chooseSchool(entity)
                continue
            }
            entity.isChoose = false
        }
    }

    /**
     * A state of 200 hides the error layout. Any other state replaces the header with a
     * load-failed state, hides the main sections and shows the error text.
     */
    override fun onNetState(state: Int, message: String) {
        if (state == 200) {
            if(requireView().findViewById<View>(R.id.net_state_layout) == null){
                return
            }
            requireView().findViewById<View>(R.id.net_state_layout).visibility = View.GONE
        } else {

            // Returns early when the header view is not in the current view tree, before any error
            // views are touched.
            if(requireView().findViewById<TextView>(R.id.school_name_text_btn) == null){
                return
            }
            requireView().findViewById<TextView>(R.id.school_name_text_btn).text = "加载失败"
            requireView().findViewById<TextView>(R.id.school_code_text_btn).text = ""

            requireView().findViewById<LinearLayout>(R.id.mechanism_body).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.entry_body).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.head_menu_vice_layout).visibility = View.GONE
            requireView().findViewById<View>(R.id.net_state_layout).visibility = View.VISIBLE

            // For state -1 the message gets a clickable span over characters 8 and 9 (end index 10
            // is exclusive) that starts an automatic pull-to-refresh. LinkMovementMethod is what
            // makes that span respond to taps. The avatar is also reset to the default head.
            if (state == -1) {
                val string = SpannableString(message)
                string.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).autoRefresh()
                    }
                }, 8, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<TextView>(R.id.error_text).text = string
                requireView().findViewById<TextView>(R.id.error_text).setMovementMethod(LinkMovementMethod.getInstance())

                requireView().findViewById<CircleImageView>(R.id.user_head_img).setImageResource(R.drawable.ic_default_head)
            } else {
                requireView().findViewById<TextView>(R.id.error_text).setText(message)
            }
        }
    }

    /**
     * Maps the current user's aiRole in the member list to an adminType: aiRole 1 gives 1, aiRole
     * 2 gives 0, and any other aiRole gives -1, which onClick treats as a visitor. If the user is
     * not in the list at all, the result is 0.
     */
    private fun findUserAiRole(): Int {

        for (homeMemberEntity in (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).adapter as HomeMemberAdapter).getData()) {
            // Only the first entry with the logged-in user's id counts; the loop returns on that
            // entry whatever its role.
            if (getUserId() == homeMemberEntity.getUserId()) {
                when (homeMemberEntity.getAiRole()) {
                    1 -> return 1
                    2 -> return 0
                }
                return -1
            }

        }
        return 0
    }

    /**
     * 通知未开启时弹出提示
     */
    private fun checkNotifySetting() {
        // NotificationManagerCompat checks whether the app's notifications are enabled; only when
        // they are off is the hint dialog shown.
        val isEnabled = NotificationManagerCompat.from(context!!).areNotificationsEnabled()
        if (!isEnabled) {
            HomeNoticeDialog(activity!!).show()
        }
    }

    /**
     * Builds a multi-page newbie guide over the home views: camera entry, members-manage item,
     * invite item, school switcher and scan button. The view lookups and child access are not
     * null-safe, so callers must catch exceptions, as onEventHomeMembers does.
     */
    @Throws(Exception::class)
    private fun initFunctionalGuidance(showMemberManager: Boolean) {

        // Scrolls to the top first so the highlighted views are at their resting positions when
        // the guide measures them.
        requireView().findViewById<NestedScrollView>(R.id.scroll_view).scrollY = 0

        // The label is passed to NewbieGuide, which uses it to identify this guide.
        val builder = NewbieGuide.with(activity).setLabel("home1880255")
        var page = GuidePage.newInstance()

        // The camera page gets its highlight only when the entry is visible. Offsets are converted
        // from dp, so they scale with screen density.
        if (requireView().findViewById<RelativeLayout>(R.id.camera_second_btn) != null
                && requireView().findViewById<RelativeLayout>(R.id.camera_second_btn).visibility == View.VISIBLE) {
            page.addHighLightWithOptions(requireView().findViewById<RelativeLayout>(R.id.camera_second_btn),
                    HighLight.Shape.ROUND_RECTANGLE_CUSTOM, 20, -DpAndPxUtil.dp2px(activity, 10f),
                    HighlightOptions.Builder()
                            .setRelativeGuide(RelativeGuide(R.layout.view_guide_home_camera, Gravity.LEFT, -DpAndPxUtil.dp2px(activity, 77f)))
                            .setOnClickListener { }
                            .build())
        }

        // Pages are added even without a highlight, so the page count does not depend on which
        // views are visible.
        builder.addGuidePage(page)


        // The manage page exists only when chooseSchool inserted the manage item, which is then
        // child 0 of the member list.
        if (showMemberManager) {
            page = GuidePage.newInstance()
            if (ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).getChildAt(0).findViewById<ImageView>(R.id.img_header_cover) == null
                    || ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).getChildAt(0).findViewById<ImageView>(R.id.img_header_cover).visibility != View.VISIBLE) {

            } else {
                page.addHighLight(ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).getChildAt(0).findViewById<ImageView>(R.id.img_header_cover),
                        HighLight.Shape.CIRCLE_DASH, 20,
                        RelativeGuide(R.layout.view_guide_home_member_manager, Gravity.TOP, 0))
            }
            page.setLayoutRes(R.layout.view_guide_anchor, R.id.i_know_btn)
            builder.addGuidePage(page)
        }


        page = GuidePage.newInstance()
        // The invite item is child 1 after the manage item, or child 0 when there is none, which
        // matches the order set up in chooseSchool.
        val c = ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).getChildAt(if (showMemberManager) 1 else 0)
        if (c != null && c.findViewById<ImageView>(R.id.img_header_cover) != null) {
            if (c.findViewById<ImageView>(R.id.img_header_cover).visibility != View.VISIBLE) {
            } else {
                page.addHighLight(ff_member_fragment.requireView().findViewById<RecyclerView>(R.id.data_list).getChildAt(if (showMemberManager) 1 else 0).findViewById<ImageView>(R.id.img_header_cover),
                        HighLight.Shape.CIRCLE_DASH, 20,
                        RelativeGuide(R.layout.view_guide_home_member_append, Gravity.BOTTOM, -300))
            }
        }
        page.setLayoutRes(R.layout.view_guide_anchor, R.id.i_know_btn)
        builder.addGuidePage(page)


        // The school switcher page is highlighted only when choose_school_btn is visible, which
        // onEventHomeSchools allows only for a logged-in user with schools.
        page = GuidePage.newInstance()
        if (requireView().findViewById<ImageView>(R.id.choose_school_btn) != null && requireView().findViewById<ImageView>(R.id.choose_school_btn).visibility == View.VISIBLE) {
            page.addHighLightWithOptions(requireView().findViewById<ImageView>(R.id.choose_school_btn),
                    HighLight.Shape.CIRCLE_DASH, 0, 20,
                    HighlightOptions.Builder()
                            .setRelativeGuide(RelativeGuide(R.layout.view_guide_choose_school, Gravity.LEFT, -35))
                            .setOnClickListener { }
                            .build())
        }

        page.setLayoutRes(R.layout.view_guide_anchor, R.id.i_know_btn)
        builder.addGuidePage(page)


        // Visibility is checked on scan_scan_btn, but the highlight is drawn around its image
        // home_scan_scan_img.
        page = GuidePage.newInstance()
        if (requireView().findViewById<TextView>(R.id.scan_scan_btn) != null && requireView().findViewById<TextView>(R.id.scan_scan_btn).visibility == View.VISIBLE) {
            page.addHighLightWithOptions(requireView().findViewById<ImageView>(R.id.home_scan_scan_img),
                    HighLight.Shape.CIRCLE_DASH, 0, 20,
                    HighlightOptions.Builder()
                            .setRelativeGuide(RelativeGuide(R.layout.view_guide_home_scan, Gravity.BOTTOM, 0))
                            .setOnClickListener { }
                            .build())
        }

        page.setLayoutRes(R.layout.view_guide_anchor, R.id.i_know_btn)
        builder.addGuidePage(page)

        // show() displays the assembled pages; repeated display is left to NewbieGuide and its
        // label.
        builder.show()
    }

    /**
     * Caches the launch-screen ad as JSON in preferences under OPEN_SCREEN_ADVERTISEMENT, with its
     * image stored in the advertisement file. A null response or bannerStatus 0 or 2 clears the
     * cache instead.
     */
    override fun findAdvertisement(data: FindAppBannerResponse.DataBean?) {

        if (data == null || data.bannerStatus == 2 || data.bannerStatus == 0) {
            MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", "")
            return
        }
        // The earlier cached entity is reused so its imgIdUrl can show whether the image file
        // already holds this picture. A new entity starts with id -100, which is replaced by
        // data.id a few lines later.
        val oldEntity = MySPreferences.getStringData("OPEN_SCREEN_ADVERTISEMENT")
        val entity: OpenScreenAdvertisementEntity
        if (TextUtils.isEmpty(oldEntity)) {
            entity = OpenScreenAdvertisementEntity()
            entity.id = -100
        } else {
            entity = Gson().fromJson(oldEntity, OpenScreenAdvertisementEntity::class.java)
        }
        // The fixed private external file that each downloaded ad image overwrites.
        val file = Storage.Private.External.Files.advertisement().get()

        entity.id = data.id
        entity.data = data.bannerUrl
        entity.type = data.bannerAttribute
        entity.ruleType = data.runningType
        // Picks the large or small image by screen shape; see getAdaptOpenGuideImgUrl.
        val imgUrl = getAdaptOpenGuideImgUrl(data.bannerImg, data.bannerImgSmall)
        // The image is fetched only when none is recorded or the chosen URL changed, so an
        // unchanged ad keeps its existing file.
        if (TextUtils.isEmpty(entity.imgIdUrl) || imgUrl != entity.imgIdUrl) {
            GlideUtil.getBitmap(activity, imgUrl) { bitmap ->
                try {
                    if (bitmap != null) {
                        // The bitmap is written as JPEG at quality 100 into the advertisement
                        // file; imgIdUrl is recorded after the write step, and is skipped when
                        // writing throws an IOException.
                        val os = BufferedOutputStream(FileOutputStream(file))
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
                        os.flush()
                        os.close()
                    }
                    entity.imgIdUrl = imgUrl
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                // The callback saves the entity again with the file path, so the cached JSON ends
                // up pointing at the stored image once the fetch step runs.
                entity.imageUrl = file.absolutePath
                MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", Gson().toJson(entity))
            }
        }
        // Saves the new id, link, type and rule fields straight away, whether or not an image
        // fetch was started above.
        MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", Gson().toJson(entity))
    }

    /**
     * Returns the small image for screens with a height-to-width ratio below 1.8 and the large one
     * otherwise. For example, 1920x1080 gives about 1.78, so the small image; 2340x1080 gives
     * about 2.17, so the large one.
     */
    private fun getAdaptOpenGuideImgUrl(largeImgUrl: String, smallImgUrl: String): String {
        // Without a context the screen size cannot be read, so the large image is returned.
        if (context == null) {
            return largeImgUrl
        }
        try {
            val wm = context!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            val h = outMetrics.heightPixels.toFloat()
            val w = outMetrics.widthPixels.toFloat()
            // Both values are converted to Float, so the division keeps its fractional part
            // instead of truncating to an integer.
            if (h / w < 1.8f) {
                return smallImgUrl
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached for tall screens and when reading the display metrics throws.
        return largeImgUrl
    }
}

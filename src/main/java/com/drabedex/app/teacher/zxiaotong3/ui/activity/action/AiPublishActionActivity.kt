/*
 * Specializes the campaign publishing screen for AI activities. Each companion launcher packs a
 * different set of extras into the intent. initData, updateFormat and onViewClicked read those
 * extras back to relabel the screen, lock fields once sign-ups exist, and route clicks. The "next"
 * click validates the form, marks the request with activitySign 4, and checks the user's link to
 * the chosen school on an io thread; an observer handles the answer on the main thread. A loaded
 * activity whose activitySign is not 4 is sent to the ordinary edit screen and this one closes,
 * and a SimpleActionAiEvent also closes it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.campaign.ActionTakeYouAllActivity
import com.drabedex.app.teacher.campaign.PublishCampaignActivity
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager
import com.drabedex.app.teacher.campaign.widget.PublishItemView
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.event.SimpleActionAiEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiGuideOpeningActivity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.AiPublishTipsDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.ScrollViewWithListener

import de.greenrobot.event.Subscribe

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述:AI发布活动页
 */
class AiPublishActionActivity : PublishCampaignActivity() {

    companion object {

        /**
         * Key under which both response-based launchers store a serialized detail response;
         * initData reads it back and passes it to onEvent.
         */
        val FINDACTIVITYDETAILSRESPONSE = "FINDACTIVITYDETAILSRESPONSE"

        /**
         * Read on its own by onViewClicked to ignore taps on three items, but updateFormat acts on
         * it only when HAVE_IN_HAND is also true.
         */
        val IS_SIGN_UP = "IS_SIGN_UP"

        /**
         * Template launch: HAVE_IN_HAND false keeps the template button visible, and
         * ACTION_TEMPLATE is not read anywhere in this class.
         */
        fun startActivityTemplate(context: Context, activityId: Int) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("RESULT_EDIT_WFB_ACTIVITY_ID", activityId)
            intent.putExtra("HAVE_IN_HAND", false)
            intent.putExtra("ACTION_TEMPLATE", true)
            context.startActivity(intent)
        }

        /**
         * In-progress launch: HAVE_IN_HAND true hides the template button in initData, and
         * together with isSignUp true it makes updateFormat disable the sign-up related fields.
         */
        fun startActivityHave(context: Context, activityId: Int, isSignUp: Boolean) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("RESULT_EDIT_WFB_ACTIVITY_ID", activityId)
            intent.putExtra("HAVE_IN_HAND", true)
            intent.putExtra(IS_SIGN_UP, isSignUp)
            context.startActivity(intent)
        }

        /**
         * Uses the RESULT_ADD_ACTIVITY_REQUEST_ID key instead of the RESULT_EDIT_WFB_ACTIVITY_ID
         * key used by the edit launchers.
         */
        fun startActivityCreate(context: Context, activityId: Int) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("RESULT_ADD_ACTIVITY_REQUEST_ID", activityId)
            context.startActivity(intent)
        }

        /**
         * Passes the whole response instead of an id, so initData hands it straight to onEvent.
         */
        fun startActivityEdit(context: Context, response: FindActivityDetailsResponse) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra(FINDACTIVITYDETAILSRESPONSE, response)
            context.startActivity(intent)
        }

        /**
         * Takes an Activity rather than a Context but only calls startActivity on it.
         */
        fun startActivityUnPublish(context: Activity, activityId: Int) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("RESULT_EDIT_WFB_ACTIVITY_ID", activityId)
            intent.putExtra("UN_PUBLISH",true)
            context.startActivity(intent)
        }

        fun startActivityEditUnPublish(context: Context, response: FindActivityDetailsResponse) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra(FINDACTIVITYDETAILSRESPONSE, response)
            intent.putExtra("UN_PUBLISH",true)
            context.startActivity(intent)
        }

        /**
         * Id-based overload: it sets the same extras as startActivityTemplate except
         * ACTION_TEMPLATE.
         */
        fun startActivityEdit(context: Context, activityId: Int) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("RESULT_EDIT_WFB_ACTIVITY_ID", activityId)
            intent.putExtra("HAVE_IN_HAND", false)
            context.startActivity(intent)
        }

        fun startActivityPoster(context: Context, posterId: Int) {
            val intent = Intent(context, AiPublishActionActivity::class.java)
            intent.putExtra("POSTER_ID", posterId)
            context.startActivity(intent)
        }
    }

    //联系客服弹框
    val contactServiceDialog: Dialog by lazy {
        // Built lazily on first use; setItemDismiss(true) makes each item close the menu when
        // chosen.
        DownMenuDialogManager.instance(this).setMenuTextColor(DownMenuDialogManager.M_MOD_2).setItemDismiss(true)
                .addItem("获取新手指引",GuideMenuItemClickListener(this))
                .addItem("更多问题点击此处联系客服", object : DownMenuDialogManager.OnMenuItemClickListener() {
                    // Opens the customer service page in the multipurpose web screen with its own
                    // title.
                    override fun onClick(content: String) {
                        val webActivitySettings = WebActivitySettings()
                        webActivitySettings.setTitleText("联系客服")
                        MultipurposeWebActivity.startActivity(this@AiPublishActionActivity).openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, webActivitySettings)
                    }
                }).create()
    }

    //  机构未开通AI
    val dontOpenAiDialog by lazy {
        // The OK button opens the AI opening guide for the school in mySchools whose id equals the
        // request's activitySchoolId; if no school matches, the tap does nothing.
        TipsDialog(this).apply {
            setContentText("您的机构尚未开通AI")
            cancelBtnHidden()
            setOkBtnText("去开通AI")
            setOkClickListener {
                // The break stops at the first matching school, so duplicate ids open only one
                // guide.
                for (item in mySchools) {
                    if (addActivityRequest.activitySchoolId == item.id) {
                        AiGuideOpeningActivity.startActivity(this@AiPublishActionActivity, item)
                        break
                    }
                }

            }
        }
    }

    //请关联班级
    val dontRelationDialog by lazy {
        // With the cancel button hidden and no OK listener set, this dialog only informs.
        TipsDialog(this).apply {
            setContentText("您尚未关联班级，请联系AI管理员获得班级管理权限")
            cancelBtnHidden()
        }
    }

    //AI类型的弹框
    val aiPublishTipsDialog by lazy {
        AiPublishTipsDialog(this)
    }

    /**
     * ACTION_DATA is assigned before super.initData so the parent's setup runs with the
     * AI-specific key instead of its previous value.
     */
    override fun initData() {
        ACTION_DATA = "AI_ACTION_DATA"
        super.initData()
        // Labels are set after super.initData so they replace whatever the parent wrote.
        findViewById<TextView>(R.id.tv_title).text = "发布AI+活动"
        findViewById<TextView>(R.id.template_btn).text = "使用特色模板"
        findViewById<TextView>(R.id.service_help_btn).text = "联系客服"
        // Present only for the two response-based launchers; the cast relies on them having stored
        // a FindActivityDetailsResponse.
        intent.getSerializableExtra(FINDACTIVITYDETAILSRESPONSE)?.let {
            onEvent((it as FindActivityDetailsResponse))
        }
        //隐藏使用模板按钮
        if (intent.getBooleanExtra("HAVE_IN_HAND", false)) {
            findViewById<TextView>(R.id.template_btn).visibility = View.GONE
        }
        initScrollDragView()

    }

    /**
     * Shows the AI tips dialog once: right after showing it, ACTION_AI_FIRST is stored as true, so
     * later calls skip it.
     */
    override fun checkShowFirstTips() {
        //第一次弹框
        val isFirstShow: Boolean = MySPreferences.getBoolean(MySPreferences.ACTION_AI_FIRST)
        if (!isFirstShow) {
            aiPublishTipsDialog.show()
            MySPreferences.putBoolean(MySPreferences.ACTION_AI_FIRST, true)
        }
    }

    /**
     * Shows the floating guide button and changes its state as the scroll view moves.
     */
    private fun initScrollDragView() {
        pushPresentationBtn.visibility = View.VISIBLE
        scrollView.setOnScrollListener(object : ScrollViewWithListener.OnScrollListener {
            override fun onScrollStateChanged(view: ScrollViewWithListener, scrollState: Int) {
                when (scrollState) {
                    // Scroll state 0 passes 1.0f and state 1 passes 0.5f to startHideSelf; any
                    // other state leaves the button unchanged.
                    0 -> pushPresentationBtn.startHideSelf(1.0f)
                    1 -> pushPresentationBtn.startHideSelf(0.5f)
                }
            }

            override fun onScroll(view: ScrollViewWithListener, isTouchScroll: Boolean, l: Int, t: Int, oldl: Int, oldt: Int) {
            }
        })
        pushPresentationBtn.setOnClickListener {
            // Opens the AI guide screen with mode 2.
            ActionAiGuideActivity.startActivity(this, 2)
        }
    }

    /**
     * Runs after super.updateFormat, so these disabled states are applied last and are not undone
     * by the parent's formatting.
     */
    override fun updateFormat(schoolName: String?, isUpdate: Boolean) {
        super.updateFormat(schoolName, isUpdate)
        //有数据报名屏蔽
        if (intent.getBooleanExtra(IS_SIGN_UP,false) && intent.getBooleanExtra("HAVE_IN_HAND",false)){
            //屏蔽报名学员活动类型
            findViewById<PublishItemView>(R.id.sign_up_type).setEnabledNoText(false)
            //屏蔽报名活动网址
            findViewById<PublishItemView>(R.id.online_activity_website_text).setEnabledNoText(false)
            //屏蔽活动地址
            findViewById<PublishItemView>(R.id.activity_address).setEnabledNoText(false)
            //屏蔽报名开始和结束时间
            findViewById<TextView>(R.id.action_begin_time_text).isEnabled=false
            // The begin and end time texts are both disabled and greyed with color999, while
            // action_data_time is only greyed and stays enabled.
            findViewById<TextView>(R.id.action_end_time_text).isEnabled=false
            findViewById<TextView>(R.id.action_begin_time_text).setTextColor(resources.getColor(R.color.color999))
            findViewById<TextView>(R.id.action_end_time_text).setTextColor(resources.getColor(R.color.color999))
            findViewById<TextView>(R.id.action_data_time).setTextColor(resources.getColor(R.color.color999))
        }
    }

    /**
     * With sign-ups, taps on these three items are dropped even when HAVE_IN_HAND is false,
     * whereas updateFormat greys them out only for in-progress activities.
     */
    override fun onViewClicked(v: View?) {
        //已经报名
        if (intent.getBooleanExtra(IS_SIGN_UP, false)){
            if (v==findViewById<PublishItemView>(R.id.sign_up_type)) return
            if (v==findViewById<PublishItemView>(R.id.online_activity_website_text)) return
            if (v==findViewById<PublishItemView>(R.id.activity_address)) return
        }
        if (v == findViewById<PublishItemView>(R.id.registration_form_settings)) {
            // Sends the current wordJson to the AI form editor, whose result returns under request
            // code RESUT_COSTOM_FORM.
            AiRegistrationFormActivity.startActivity(this, RESUT_COSTOM_FORM, addActivityRequest.wordJson)
        } else if (v == findViewById<TextView>(R.id.service_help_btn)) {
            contactServiceDialog.show()
        } else if (v == findViewById<TextView>(R.id.template_btn)) {
            // This screen closes before the template list opens with mode 2, so returning from the
            // list does not land here.
            finish()
            ActionTakeYouAllActivity.startActivity(this,2)
        } else if (v == findViewById<TextView>(R.id.next_go)) {//判断是否被关联班级
            try {
                // The request is sent only when initRequestData returns true.
                if (initRequestData()) {
                    // Marks the request as AI type 4, the same value onEvent checks when it routes
                    // a loaded activity.
                    addActivityRequest.activitySign = 4
                    // The school-user check runs on the io scheduler, and its result is delivered
                    // on the main thread to an observer that opens a loading dialog.
                    NetHelper.instance().actionApi.checkSchoolUser(MySPreferences.getLong("userId"), addActivityRequest.activitySchoolId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OnViewClickedObserver(this).openLoadingDialog())
                }
            } catch (e: Exception) {
                // Any exception thrown while building or subscribing the request is printed, and
                // the click has no further effect.
                e.printStackTrace()
            }
        } else super.onViewClicked(v)
    }


    /**
     * Code 200 counts as success; any other code only shows the server message as a toast.
     */
    override fun onEvent(response: FindActivityDetailsResponse) {
        if (response.code == 200) {
            val activitySign = response.data.activity.activitySign
            //不属于AI类型的活动跳转普通编辑页
            if (activitySign != 4) {
                // Example: a loaded activity with activitySign 1 opens the ordinary edit screen by
                // id, and this AI screen finishes.
                PublishCampaignActivity.startActivityEdit(this, response.data.activity.id,
                        "活动_发布_编辑未发布活动")
                finish()
            } else
                super.onEvent(response)
        } else {
            ToastUtile.showText(this, response.msg)
        }
    }

    /**
     * Handles events posted on the greenrobot EventBus; any SimpleActionAiEvent closes this
     * screen.
     */
    @Subscribe
    fun onEvent(event: SimpleActionAiEvent) {
        finish()
    }

}

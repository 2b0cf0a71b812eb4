/*
 * Shows a guide page with a school header, a scrollable list of steps tied to a four-step progress
 * bar, and an embedded video. initializationActivity fills the header from schoolEntity, or shows
 * a placeholder and a create-school button when it is null. It also links the scroll position to
 * onTitleProgressChange, and the step circles in onClick scroll back to their sections using the
 * same 30 px offset. The videoInfo view callback starts two independent async paths: getting the
 * video service, loading players and then play, and loading the cover image into the VideoView. On
 * rotation to landscape, onConfigurationChanged hides the page content and stretches the video,
 * while back in landscape returns to the mini player instead of leaving.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import cn.cc.android.sdk.VideoManager
import cn.cc.android.sdk.callback.ResponseListener
import cn.cc.android.sdk.impl.SimplePlayerProperty

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.campaign.ActionTakeYouAllActivity
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity
import com.drabedex.app.teacher.utilitys.utile
import com.drabedex.app.teacher.video.VideoService
import com.drabedex.app.teacher.view.dianbo.VideoView
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.SimpleActionAiEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.action.ActionAiGuidePresenter
import com.drabedex.app.teacher.zxiaotong3.view.action.ActionAiGuideView
import com.drabedex.app.teacher.zxiaotong3.weiget.CircleImageView
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

import de.greenrobot.event.Subscribe

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**
 * 小通老师，活动
 *
 */

class ActionAiGuideActivity : BaseActivity<ActionAiGuidePresenter>(), ActionAiGuideView {
    /**
     * PAGE_SCROLL_INDEX carries a section index to open on; onResume acts only on the value 2 and
     * treats -1 or a missing extra as nothing to do.
     */
    companion object {
        val PAGE_SCROLL_INDEX = "PAGE_SCROLL_INDEX"

        fun startActivity(context: Context, pageIndex : Int) {
            val intent = Intent(context, ActionAiGuideActivity::class.java)
            intent.putExtra(PAGE_SCROLL_INDEX, pageIndex)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the video container's left margin as read from the layout; visiScrollChildView zeroes
     * the margins in landscape and restores this value on all four sides in portrait.
     */
    var videoMargin = 0

    /**
     * A null value means the user has no school; initializationActivity then shows the placeholder
     * header and the create-school button instead of the school details.
     */
    val schoolEntity: HomeSchoolEntity? by lazy {
        createSchoolEntity()
    }

    private val mApplication: MyApplication by lazy {
        application as MyApplication
    }

    /**
     * Stays null until the getVideoService callback in videoInfo sets it; initPlayer and play do
     * nothing useful while it is null.
     */
    private var mVideoService: VideoService? = null
    /**
     * Refilled by initPlayer on every successful player lookup; play only ever reads the first
     * entry.
     */
    private var mPlayerList = ArrayList<SimplePlayerProperty>()

    /**
     * Every listener here routes to onClick, which tells the views apart by comparing them with
     * findViewById results.
     */
    override fun initViewClickListeners() {
        findViewById<TextView>(R.id.circular_1_view).setOnClickListener(this)
        findViewById<TextView>(R.id.circular_2_view).setOnClickListener(this)
        findViewById<TextView>(R.id.circular_3_view).setOnClickListener(this)
        findViewById<TextView>(R.id.circular_4_view).setOnClickListener(this)
        findViewById<TextView>(R.id.dont_authentication_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.create_school_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.customer_service_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.prompt_text_btn).setOnClickListener(this)
        findViewById<ThemeStatusBarView>(R.id.status_bar).setBackBtnClickListener {
            onBackPressed()
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)

        // The cast requires video_body's parent to be a LinearLayout; a different parent would
        // throw ClassCastException at startup.
        val layoutParams = findViewById<RelativeLayout>(R.id.video_body).layoutParams as LinearLayout.LayoutParams
        videoMargin = layoutParams.leftMargin

        mApplication.onActivityCreate()

        schoolEntity?.apply {
            GlideUtil.loadHeaderPlaceholder(this@ActionAiGuideActivity, mySchoolImage1, findViewById(R.id.school_head_img))
            findViewById<TextView>(R.id.school_name_text).text = mySchoolName

            // A tag of 4 counts as authenticated: the authentication tag shows and the
            // authenticate button hides, and any other value does the reverse.
            findViewById<TextView>(R.id.authentication_tag).visibility = if (tag == 4) View.VISIBLE else View.GONE

            findViewById<TextView>(R.id.dont_authentication_btn).visibility = if (tag == 4) View.GONE else View.VISIBLE

            findViewById<TextView>(R.id.open_ai_tag).visibility = if (schoolType == 0) View.GONE else View.VISIBLE

            // With both tags hidden there is nothing under the name, so the name is centred
            // vertically in its RelativeLayout.
            if (tag != 4 && schoolType == 0) {
                //如果没有认证未开通，表头文字居中
                val relative = findViewById<TextView>(R.id.school_name_text).layoutParams as RelativeLayout.LayoutParams
                relative.addRule(RelativeLayout.CENTER_VERTICAL)
                findViewById<TextView>(R.id.school_name_text).layoutParams = relative
            }
        } ?: kotlin.run {
            //暂无机构
            findViewById<CircleImageView>(R.id.school_head_img).setImageResource(R.drawable.ic_default_head)
            // Placeholder header for the no-school case; the name is centred the same way as an
            // unauthenticated, unopened school.
            findViewById<TextView>(R.id.school_name_text).text = "暂无机构"
            findViewById<TextView>(R.id.authentication_tag).visibility = View.GONE
            findViewById<TextView>(R.id.open_ai_tag).visibility = View.GONE
            val relative = findViewById<TextView>(R.id.school_name_text).layoutParams as RelativeLayout.LayoutParams
            relative.addRule(RelativeLayout.CENTER_VERTICAL)
            findViewById<TextView>(R.id.school_name_text).layoutParams = relative

            // This is the only place the create-school button is made visible.
            findViewById<TextView>(R.id.create_school_btn).visibility = View.VISIBLE
        }

        // The listener adds 30 px to the scroll position, and onClick subtracts 30 when jumping,
        // so a jump lands inside its own step. For example, with subject_name_4.top at 800, a jump
        // scrolls to 770, height becomes 800 and status 2 is chosen. Later checks can overwrite
        // earlier ones in the same event, so the last call wins.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val height = scrollY + 30
            if (height >= findViewById<TextView>(R.id.subject_name_4).top)
                onTitleProgressChange(2)
            else
                onTitleProgressChange(1)
            if (height >= findViewById<TextView>(R.id.subject_name_5).top) {
                onTitleProgressChange(3)
            }
            val child: View? = v.getChildAt(0)
            // Reaching the bottom also selects step 4, because the last section may be too short
            // to scroll its title up to the threshold.
            if (height >= findViewById<TextView>(R.id.subject_name_6).top || (child != null && child.measuredHeight == (v.scrollY + v.height))) {
                onTitleProgressChange(4)
            }
        }
        // Posted so that it runs after the first layout pass, and starts the page at the top.
        findViewById<NestedScrollView>(R.id.scroll_view).post {
            findViewById<NestedScrollView>(R.id.scroll_view).scrollY = 0
        }
    }

    override fun onResume() {
        super.onResume()
        // The extra is reset to -1 after the jump, so later resumes of the same activity do not
        // scroll again.
        if (intent.getIntExtra(PAGE_SCROLL_INDEX, -1) != -1) {

            if (intent.getIntExtra(PAGE_SCROLL_INDEX, -1) == 2) {
                //启动一个线程，延时500毫秒，跳转到指定索引
                Thread {
                    Thread.sleep(500)
                    runOnUiThread {
                        findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<TextView>(R.id.subject_name_4).top - 30)
                        onTitleProgressChange(2)
                        intent.putExtra(PAGE_SCROLL_INDEX, -1)
                    }
                }.start()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback whenever the activity leaves the foreground; nothing here resumes it.
        findViewById<VideoView>(R.id.videoView).pause()
    }

    /**
     * Asks the video service for all players and parses each array element into a
     * SimplePlayerProperty with Gson. It calls play only after the whole list parses. A
     * JSONException is logged and nothing plays, and onFailure ignores errors.
     */
    private fun initPlayer(videoId : String) {
        mVideoService?.apply {
            getAllPlayers(object : ResponseListener {
                override fun onSuccess(response: String) {
                    try {
                        // Clearing first keeps repeated calls from piling up duplicate players.
                        mPlayerList.clear()
                        val playerArr = JSONArray(response)
                        for (i in 0 until playerArr.length()) {
                            val playerStr = playerArr.getString(i)
                            val player = Gson().fromJson(playerStr,
                                    SimplePlayerProperty::class.java)
                            mPlayerList.add(player)
                        }
                        play(videoId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(throwable: Throwable) {
                }
            })
        }
    }

    /**
     * The service-and-player path and the Glide cover-image path run independently, so the cover
     * can arrive before or after playback starts.
     */
    override fun videoInfo(videoId : String, videoImgUrl : String) {

        mApplication.getVideoService { mVideoService ->
            this.mVideoService = mVideoService
            initPlayer(videoId)
        }

        Glide.with(this).load(videoImgUrl)
                .transition(DrawableTransitionOptions().dontTransition())
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // The cover drawable is converted to a bitmap because setMyBackground is
                        // given utile.drawableToBitmap's result rather than the drawable itself.
                        findViewById<VideoView>(R.id.videoView).setMyBackground(utile.drawableToBitmap(resource))
                    }
                })
    }

    private fun play(videoId : String) {
        // The manager is null when mVideoService is null; it is passed on to playVideo as is.
        val videoManager: VideoManager? = mVideoService?.videoManager
        // Uses the first player from the list filled by initPlayer; with an empty list nothing
        // is played.
        val player_id: String = mPlayerList.firstOrNull()?.id ?: return
        // The progress bar is shown only once a player id exists, so an empty player list leaves
        // the view untouched.
        findViewById<VideoView>(R.id.videoView).showProgressBar(true)
        findViewById<VideoView>(R.id.videoView).playVideo(videoManager, videoId, player_id,
                "ANDROID_HD")
    }

    /**
     * In landscape, back marks the rotation status and shrinks the video to the mini player
     * instead of closing the page; only portrait back presses leave the activity.
     */
    override fun onBackPressed() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            findViewById<VideoView>(R.id.videoView).setRotateStatus(true)
            findViewById<VideoView>(R.id.videoView).toMiniScreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Android calls this only when the manifest lets the activity handle orientation changes
     * itself; otherwise the activity is recreated instead.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 8 and 0 are the values of View.GONE and View.VISIBLE, so landscape hides the page
            // content and portrait shows it again.
            visiScrollChildView(8)
        } else {
            visiScrollChildView(0)
        }
        try {
            if (findViewById<VideoView>(R.id.videoView) != null) {
                // When rotatedFromBtn reports true, the fullscreen toggle below is skipped for
                // this change.
                if (findViewById<VideoView>(R.id.videoView).rotatedFromBtn()) {
                    return
                }
                // Otherwise each orientation change flips between full screen and mini screen,
                // based on the current isFullScreen state.
                if (findViewById<VideoView>(R.id.videoView).isFullScreen) {
                    findViewById<VideoView>(R.id.videoView).toMiniScreen()
                } else {
                    findViewById<VideoView>(R.id.videoView).toFullScreen()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * value goes straight into every visibility, so callers must pass View constants. Only
     * View.VISIBLE restores the margins and white background, and any other value takes the
     * full-screen branch.
     */
    private fun visiScrollChildView(value: Int) {
        //隐藏显示外层滑动布局中的内容控件，显示出纯净的视频播放窗口
        findViewById<ThemeStatusBarView>(R.id.status_bar).visibility = value
        findViewById<RelativeLayout>(R.id.progress_bar).visibility = value
        findViewById<RelativeLayout>(R.id.experience_btn).visibility = value
        findViewById<TextView>(R.id.subject_name_1).visibility = value
        findViewById<TextView>(R.id.subject_name_3).visibility = value
        findViewById<TextView>(R.id.subject_name_4).visibility = value
        findViewById<TextView>(R.id.subject_name_5).visibility = value
        findViewById<TextView>(R.id.subject_name_6).visibility = value
        findViewById<TextView>(R.id.content_text_1).visibility = value
        findViewById<TextView>(R.id.content_text_3).visibility = value
        findViewById<TextView>(R.id.content_text_4).visibility = value
        findViewById<TextView>(R.id.content_text_5).visibility = value
        findViewById<TextView>(R.id.content_text_6).visibility = value
        findViewById<TextView>(R.id.content_text_7).visibility = value
        findViewById<TextView>(R.id.content_text_8).visibility = value
        findViewById<TextView>(R.id.content_text_9).visibility = value
        findViewById<RelativeLayout>(R.id.btn_control_1).visibility = value
        findViewById<TextView>(R.id.customer_service_btn).visibility = value
        findViewById<ImageView>(R.id.image_guide_1).visibility = value
        findViewById<ImageView>(R.id.image_guide_2).visibility = value
        findViewById<ImageView>(R.id.image_guide_3).visibility = value
        findViewById<ImageView>(R.id.image_guide_4).visibility = value
        findViewById<RelativeLayout>(R.id.bottom_layout_body).visibility = value

        val layoutParams = findViewById<RelativeLayout>(R.id.video_body).layoutParams as LinearLayout.LayoutParams
        if (value == View.VISIBLE) {
            findViewById<LinearLayout>(R.id.guide_body).setBackgroundColor(Color.parseColor("#FFFFFF"))
            layoutParams.setMargins(videoMargin, videoMargin, videoMargin, videoMargin)
        } else {
            layoutParams.setMargins(0,0,0,0)
            findViewById<LinearLayout>(R.id.guide_body).setBackgroundColor(Color.parseColor("#000000"))
            // The video is sized to the current display dimensions; the portrait branch restores
            // only the margins and leaves these sizes as they are.
            findViewById<VideoView>(R.id.videoView).layoutParams.height = windowManager.defaultDisplay.height
            findViewById<VideoView>(R.id.videoView).layoutParams.width = windowManager.defaultDisplay.width
        }
    }

    override fun iPresenter(): ActionAiGuidePresenter = ActionAiGuidePresenter(this)

    override fun initView(): Int = R.layout.activity_action_ai_guide

    /** 灰色线的颜色 */
    val gray = Color.parseColor("#E5E5E5")
    /**
     * Yellow marks lines into steps already reached, and gray marks lines not yet reached.
     */
    val yellow = Color.parseColor("#FFF100")

    private fun onTitleProgressChange(status : Int) {
        //第一个阶段始终为亮
        if (status >= 2) {
            findViewById<View>(R.id.line_1_view).setBackgroundColor(yellow)
            findViewById<TextView>(R.id.circular_2_view).setCompoundDrawables(null, titleChooseDraw, null, null)
        } else {
            findViewById<View>(R.id.line_1_view).setBackgroundColor(gray)
            findViewById<TextView>(R.id.circular_2_view).setCompoundDrawables(null, titleunChooseDraw, null, null)
        }
        if (status >= 3) {
            findViewById<View>(R.id.line_2_view).setBackgroundColor(yellow)
            findViewById<TextView>(R.id.circular_3_view).setCompoundDrawables(null, titleChooseDraw, null, null)
        } else {
            findViewById<View>(R.id.line_2_view).setBackgroundColor(gray)
            findViewById<TextView>(R.id.circular_3_view).setCompoundDrawables(null, titleunChooseDraw, null, null)
        }
        if (status >= 4) {
            findViewById<View>(R.id.line_3_view).setBackgroundColor(yellow)
            findViewById<TextView>(R.id.circular_4_view).setCompoundDrawables(null, titleChooseDraw, null, null)
        } else {
            findViewById<View>(R.id.line_3_view).setBackgroundColor(gray)
            findViewById<TextView>(R.id.circular_4_view).setCompoundDrawables(null, titleunChooseDraw, null, null)
        }
    }

    /**
     * setCompoundDrawables uses the drawable's own bounds, so without setBounds the icon would
     * draw at zero size. Lazy loading makes the first use happen after resources are available.
     */
    val titleChooseDraw: Drawable by lazy {
        resources.getDrawable(R.drawable.ic_guide_title_choose).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }
    val titleunChooseDraw: Drawable by lazy {
        resources.getDrawable(R.drawable.shape_circular_ash_size).apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
    }

    /**
     * super.onClick runs first for every click. Each branch then compares v against a fresh
     * findViewById result, and unmatched views fall through doing nothing.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            findViewById<TextView>(R.id.circular_1_view) -> {
                //滚动到步骤1
                findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<TextView>(R.id.subject_name_1).top - 30)
            }
            findViewById<TextView>(R.id.circular_2_view) -> {
                //滚动到步骤2
                findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<TextView>(R.id.subject_name_4).top - 30)
            }
            findViewById<TextView>(R.id.circular_3_view) -> {
                //滚动到步骤3
                findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<TextView>(R.id.subject_name_5).top - 30)
            }
            findViewById<TextView>(R.id.circular_4_view) -> {
                //滚动到步骤4
                findViewById<NestedScrollView>(R.id.scroll_view).scrollTo(0, findViewById<TextView>(R.id.subject_name_6).top - 30)
            }
            findViewById<TextView>(R.id.dont_authentication_btn) -> {
                val intent = Intent(this, CompileSchoolIFActivity::class.java)
                // The !! throws if schoolEntity is null when this button is tapped.
                intent.putExtra("schoolId", schoolEntity!!.mySchoolId)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.create_school_btn) -> {
                // No schoolId is passed here, unlike the authenticate button above.
                val intent = Intent(this, CompileSchoolIFActivity::class.java)
                startActivity(intent)
            }
            findViewById<TextView>(R.id.customer_service_btn) -> {
                val settings = WebActivitySettings()
                // The title text is set on the settings object before it is handed to openNewPage
                // along with the customer-service URL.
                settings.setTitleText("联系客服")
                MultipurposeWebActivity.startActivity(this@ActionAiGuideActivity)
                        .openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, settings)
            }
            findViewById<TextView>(R.id.prompt_text_btn) -> {
                // Opens ActionTakeYouAllActivity with the argument 2.
                ActionTakeYouAllActivity.startActivity(this, 2)
            }
        }
    }

    /**
     * 收到事件后关闭页面
     *
     */
    @Subscribe
    fun onEvent(event : SimpleActionAiEvent) {
        // Closes the page when a SimpleActionAiEvent is delivered; delivery happens only while
        // this activity is registered with the greenrobot EventBus.
        finish()
    }

}

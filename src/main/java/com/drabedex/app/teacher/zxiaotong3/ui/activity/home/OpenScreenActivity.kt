/*
 * Splash screen that first asks for agreement in a guide dialog, then runs a short countdown
 * before moving on to the main or guide screen. initializationActivity either calls initialize
 * directly or leaves that to the dialog's OK button. initialize uses isShowAdvert to choose
 * between a cached advert image with a three-second countdown and a hidden image with a one-second
 * countdown. Either way it restarts the behaviour statistics service and starts an Rx timer whose
 * Disposable is kept in timeDownDis. The timer is disposed when it runs out, and again in
 * onDestroy. Taps on the cover open the advert's target, and taps on the skip button leave early.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.GuideActivity
import com.drabedex.app.teacher.activity.MainActivity
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OpenScreenAdvertisementEntity
import com.drabedex.app.teacher.zxiaotong3.service.BehaviorStatisticsService
import com.drabedex.app.teacher.zxiaotong3.ui.activity.web.HtmlWebActivity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.GuideInfoDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class OpenScreenActivity : BaseActivity<BaseIPresenter<BaseIView>>() {

    /**
     * No presenter is used, so the base class receives null.
     */
    override fun iPresenter(): BaseIPresenter<BaseIView>? {
        return null
    }

    override fun initViewClickListeners() {
        findViewById<ImageView>(R.id.cover_img).setOnClickListener(this)
        findViewById<TextView>(R.id.spit_btn).setOnClickListener(this)
    }

    override fun initView(): Int {
        return R.layout.activity_open_screen
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // If the dialog is showing, initialize runs only after the user presses OK.
        if (!showGuideInfoDialog()) {
            initialize()
        }
    }

    private fun initialize() {
        // The count is decremented before it is checked. With no advert, 1 reaches 0 on the first
        // tick, so the screen leaves after one second. With an advert, 3 shows "2 跳过" and then "1
        // 跳过", and the screen leaves on the third tick.
        if (!isShowAdvert) {
            timeDownCount = 1
            findViewById<TextView>(R.id.spit_btn).visibility = View.GONE
            findViewById<ImageView>(R.id.cover_img).visibility = View.GONE
        } else {
            timeDownCount = 3
            findViewById<ImageView>(R.id.cover_img).visibility = View.VISIBLE
            findViewById<TextView>(R.id.spit_btn).visibility = View.VISIBLE
            // isShowAdvert is true only when the entity is non-null, so the !! cannot fail here.
            Glide.with(this).load(openScreenAdvertisementEntity!!.imageUrl).into(findViewById<ImageView>(R.id.cover_img))
            val hyperspaceOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_guide_out)
            findViewById<RelativeLayout>(R.id.open_body).startAnimation(hyperspaceOutAnimation)
        }
        openService()
        // Any earlier timer is disposed first, so calling initialize again never leaves two timers
        // running.
        stopCountDown()
        timeDownDis = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // observeOn puts this callback on the main thread, which is why it can touch
                    // views and start activities.
                    timeDownCount--
                    if (timeDownCount <= 0) {
                        // Disposing before navigating stops further ticks from reaching a
                        // finishing activity.
                        stopCountDown()
                        openMainActivity()
                        finish()
                    } else {
                        findViewById<TextView>(R.id.spit_btn).text = timeDownCount.toString() + " 跳过"
                    }
                }
    }

    var timeDownDis: Disposable? = null
    var timeDownCount: Long = 3

    private fun stopCountDown() {
        // Does nothing when no timer exists or it is already disposed, so it can be called
        // repeatedly.
        if (timeDownDis != null && !timeDownDis!!.isDisposed) {
            timeDownDis!!.dispose()
        }
    }

    /*************************************服务中：行为统计服务**************************************/
    private fun openService() {
        try {
            val bindService = Intent(this, BehaviorStatisticsService::class.java)
            // If the service is running and not bound, stopping it first makes startService create
            // a new instance instead of sending another start to the old one.
            stopService(bindService)
            startService(bindService)
        } catch (e: Exception) {
            // A failure is only printed, and the splash continues without the service.
            e.printStackTrace()
        }

    }


    /*************************************视图相关Model**************************************/
    val openScreenAdvertisementEntity: OpenScreenAdvertisementEntity? by lazy {
        // Lazy, so preferences are read and parsed at most once per activity instance.
        loadOpenScreenAdvertisementEntity()
    }

    // The advert HomeFragment cached; none until its picture has been saved.
    private fun loadOpenScreenAdvertisementEntity(): OpenScreenAdvertisementEntity? {
        val json = MySPreferences.getStringData("OPEN_SCREEN_ADVERTISEMENT")
        // An empty value, JSON that cannot be parsed, or a missing imageUrl all give null, which
        // means no advert.
        if (TextUtils.isEmpty(json)) return null
        val entity = try {
            Gson().fromJson(json, OpenScreenAdvertisementEntity::class.java)
        } catch (e: Exception) {
            null
        }
        return if (entity == null || TextUtils.isEmpty(entity.imageUrl)) null else entity
    }

    // A once-per-day advert is shown only if it was not already shown today
    val isShowAdvert: Boolean by lazy {
        // Reading this value has a side effect: for ruleType 1 it saves today's timestamp back to
        // preferences. Any other ruleType shows the advert on every launch.
        var isShow = false

        if (openScreenAdvertisementEntity != null) {
            if (openScreenAdvertisementEntity!!.ruleType == 1) {
                if (!TextUtils.isEmpty(openScreenAdvertisementEntity!!.ruleData)) {
                    // If the stored ruleData falls on the same year, month and day as now, the
                    // value stays false.
                    if (DateTimeFromatUtil.equalsYMD(openScreenAdvertisementEntity!!.ruleData, DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss"))) {
                        return@lazy isShow
                    }
                }
                // Recording the current time is what makes a second launch on the same day skip
                // the advert.
                openScreenAdvertisementEntity!!.ruleData = DateTimeFromatUtil.toCustomTime(Date(), "yyyy-MM-dd HH:mm:ss")
                MySPreferences.setStringData("OPEN_SCREEN_ADVERTISEMENT", Gson().toJson(openScreenAdvertisementEntity))
            }
            isShow = true
        }
        return@lazy isShow
    }

    private fun openMainActivity() {
        // The first launch goes to GuideActivity and sets the flag, so every later launch opens
        // MainActivity.
        if (MySPreferences.getInt("guide") > 0) {
            startActivity(Intent(this, MainActivity::class.java))
        } else {
            startActivity(Intent(this, GuideActivity::class.java))
            MySPreferences.putInt("guide", 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops the timer from opening another screen after the user has left this
        // one early.
        stopCountDown()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // v is compared by equality with the views that findViewById returns.
        when (v) {
            findViewById<ImageView>(R.id.cover_img) -> {
                if (openScreenAdvertisementEntity != null && isShowAdvert) {
                    when (openScreenAdvertisementEntity!!.type) {
                        // MainActivity is started before the web page, so going back from the page
                        // lands on the main screen.
                        1 -> {
                            startActivity(Intent(this, MainActivity::class.java))
                            HtmlWebActivity.startActivity(this, "", openScreenAdvertisementEntity!!.data)
                            finish()
                        }
                        2 -> {
                            startActivity(Intent(this, MainActivity::class.java).apply {
                                var tabIndex = 0
                                // data "1", "2" and "3" map to tabs 0, 1 and 2. For example, "3"
                                // gives tab 2, and any other number keeps tab 0.
                                when (openScreenAdvertisementEntity!!.data.toInt()) {
                                    1 -> tabIndex = 0
                                    2 -> tabIndex = 1
                                    3 -> tabIndex = 2
                                }
                                putExtra("TAG_DEFAULT_SWITHC", tabIndex)
                            })
                            finish()
                        }
                    }
                    // Logged for every advert tap. For types other than 1 and 2 nothing opens, and
                    // the countdown keeps running.
                    MobclickAgent.onEvent(this, "FIND_CLICK_42")
                }
            }
            findViewById<TextView>(R.id.spit_btn) -> {
                // Unlike advert taps, skipping goes through openMainActivity, so the first-launch
                // guide is still shown.
                openMainActivity()
                MobclickAgent.onEvent(this, "FIND_CLICK_43")
                finish()
            }
        }
    }


    /***************************************初始化引导页***********************************************/
    private fun showGuideInfoDialog(): Boolean {
        if (!MySPreferences.getBoolean("SP_HOME_GUIDE_INFO")) {
            val guideInfoDialog = GuideInfoDialog(this)
            // The dialog cannot be dismissed, so the user must choose one of its two buttons.
            guideInfoDialog.setCancelable(false)
            guideInfoDialog.setCanceledOnTouchOutside(false)
            guideInfoDialog.setCancelClickListener {
                guideInfoDialog.dismiss()
                // Declining closes the app's splash without ever starting the countdown or the
                // service.
                finish()
            }
            guideInfoDialog.setOkClickListener {
                guideInfoDialog.dismiss()
                // The flag is saved first, then the sensitive SDKs are initialised, and only then
                // does the countdown start. Later launches skip the dialog.
                MySPreferences.putBoolean("SP_HOME_GUIDE_INFO", true)
                (application as? MyApplication)?.initSensitiveSdksAfterPrivacyPolicyAgreed()
                initialize()
            }
            guideInfoDialog.show()
            // true tells the caller that initialize has been deferred to the dialog.
            return true
        }
        return false
    }

}

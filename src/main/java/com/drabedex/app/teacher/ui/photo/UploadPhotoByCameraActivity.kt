/*
 * Runs a full-screen camera screen that takes photos for one school and hands each one to
 * UploadPhotoByCameraPresenter for upload. The presenter decides what happens, and the activity
 * draws the results through the UploadPhotoByCameraIView callbacks. The order is: initData builds
 * the presenter from the intent extras and calls initialize. The presenter answers through
 * onCheckHasStudentResult, which leads to initCamera. initCamera wires the controls and builds the
 * CameraXManager, and the camera is opened from the manager's onPrepared callback once camera
 * permission is granted. Shots go out through realTakePicture and come back through
 * onTakePictureSucceeded or onTakePictureFailed. cameraManager stays null until initCamera runs,
 * so every use of it is null-safe, and onDestroy releases it.
 */
package com.drabedex.app.teacher.ui.photo

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.camera.view.PreviewView

import com.library.app.click.debounce.DebouncedOnClickListener
import com.library.app.ui.text.DrawableTextView
import com.library.app.utils.ViewUtils
import com.library.app.utils.adaption.bounds.ScreenUtils
import com.library.app.utils.adaption.bounds.ViewLocationUtils
import com.library.app.utils.thirdparty.bars.ImmersiveConfig
import com.library.app.wrapper.io.BytesReader
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.MyApplication
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.presenter.photo.UploadPhotoByCameraPresenter
import com.drabedex.app.teacher.ui.base.BaseActivity
import com.drabedex.app.teacher.ui.photo.iview.UploadPhotoByCameraIView
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.utils.PhotoUploadUtils
import com.drabedex.app.teacher.utils.camera.ICameraManager
import com.drabedex.app.teacher.utils.camera.toFile
import com.drabedex.app.teacher.utils.camerax.CameraXManager
import com.drabedex.app.teacher.utils.camerax.CameraXUtils
import com.drabedex.app.teacher.utils.camerax.CameraXZoomAndFocusHelper
import com.drabedex.app.teacher.utils.wrapper.Permissions
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.event.CameraSecondCompleterEvent
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AutoShootingSettingActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ShootingDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.NewbieGuide
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighlightOptions
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_upload_photo_by_camera.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class UploadPhotoByCameraActivity : BaseActivity<UploadPhotoByCameraPresenter>(), ICameraManager.TakePictureListener,
    UploadPhotoByCameraIView {
    companion object {
        private const val ARG_SCHOOL_ID = "school_id"
        private const val ARG_SCHOOL_NAME = "school_name"

        /**
         * 打开拍照界面
         */
        @JvmStatic
        fun start(context: Context, schoolId: Int, schoolName: String) {
            // The activity is started from inside the easyApply callback rather than directly, so
            // opening the screen depends on the media-write permission flow.
            Permissions.target(context)
                .writeNewMedia()
                .easyApply {
                    context.startActivity(
                        Intent(context, UploadPhotoByCameraActivity::class.java)
                            .putExtra(ARG_SCHOOL_ID, schoolId)
                            .putExtra(ARG_SCHOOL_NAME, schoolName)
                    )
                }
        }
    }

    override fun getContentResource(): Int = R.layout.activity_upload_photo_by_camera

    /** 相机管理器 */
    private var cameraManager: CameraXManager? = null

    /**
     * The screen draws under a transparent status bar with light status text, so the preview can
     * fill the whole window.
     */
    override fun onBuildImmersiveConfig(config: ImmersiveConfig) {
        super.onBuildImmersiveConfig(config)
        config.setDrawUnderStatusBar(true)
        config.setStatusBarColor(Color.TRANSPARENT)
        config.setStatusBarTextColorDark(false)
    }

    override fun initView(savedInstanceState: Bundle?): Boolean {
        // 保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        // 根据状态栏高度调整返回按钮的上边距
        ViewLocationUtils.adjustViewTopMarginByStatusBar(iv_back)
        // 返回按钮点击监听
        iv_back.setOnClickListener(DebouncedOnClickListener {
            onBackPressed()
        })
        tv_complete.setOnClickListener(DebouncedOnClickListener {
            // If the presenter is null the fallback is true, so the complete button counts as busy
            // and only shows the stop-first toast.
            val isAutoShoot: Boolean = presenter?.isAutoShooting ?: true
            if (!isAutoShoot) {
                onBackPressed()
                // MainPageEvent is posted as sticky, so a subscriber that registers after this
                // screen closes still receives it. CameraSecondCompleterEvent goes only to current
                // subscribers.
                EventBus.getDefault().postSticky(MainPageEvent(2))
                EventBus.getDefault().post(CameraSecondCompleterEvent())

            } else {
                toast("请停止拍摄后再进行尝试")
            }
        })
        (upload_progress as ProgressBar).max = 1000
        return true
    }

    override fun initData() {
        super.initData()
        // Missing extras fall back to school id -1 and an empty school name.
        initPresenter(
            UploadPhotoByCameraPresenter(
                this,
                intent?.getIntExtra(ARG_SCHOOL_ID, -1) ?: -1,
                intent?.getStringExtra(ARG_SCHOOL_NAME) ?: ""
            )
        )
        // initialize must come after initPresenter, because presenter is null until then.
        presenter?.initialize(this)
    }

    override fun toast(msg: String) {
        ToastUtile.showText(this, msg)
    }

    override fun finishActivity() {
        finish()
    }

    override fun updateUploadNumbers(currentUploadNumForThisPhone: Int, maxUploadNumForSchool: Int) {
        // -1 means no limit. For example, current 3 and max 50 give "，第3张/限50张", while current 3
        // and max -1 give "，第3张/不限".
        val limitStr = if (maxUploadNumForSchool == -1) "不限" else "限${maxUploadNumForSchool}张"
        tv_upload_num.text = "，第${currentUploadNumForThisPhone}张/$limitStr"
    }

    override fun onCheckHasStudentResult(
        hasStudent: Boolean,
        schoolId: Int,
        trialClassId: Int,
        trialClassName: String
    ) {
        // The camera is set up only when the presenter reports a student. Otherwise the
        // add-student dialog decides: finishGo true closes the screen, and false sets up the
        // camera anyway.
        if (hasStudent) {
            initCamera()
        } else {
            PhotoUploadUtils.showAddStudentTipsDialog(
                this, schoolId, trialClassId, trialClassName,
                { finishGo ->
                    if (finishGo) {
                        finishActivity()
                    } else {
                        initCamera()
                    }
                }
            )
        }
    }

    /** 初始化相机 */
    private fun initCamera() = initCameraManager().also {
        // 切换相机的点击监听
        iv_switch_camera.setOnClickListener(DebouncedOnClickListener {
            // Switching works only when auto-shooting is off and the manager is initialized.
            // Camera permission is requested again before each switch, and switchCameraId picks
            // the next id from the current manager.
            if (presenter?.isAutoShooting == false && (cameraManager?.isInitialized() == true)) {
                Permissions.target(this)
                    .camera()
                    .explanation("相机权限说明", "便于您使用该功能拍摄照片，请您确认授权，否则无法使用该功能。")
                    .easyApply {
                        cameraManager?.openCamera(CameraXManager.switchCameraId(cameraManager))
                    }
            }

        })
        // 拍摄按钮的点击监听
        btn_shot.setOnClickListener(DebouncedOnClickListener {
            // The shot button is a toggle. During auto-shooting it stops shooting; otherwise it
            // takes a picture if the camera is open. The analytics event for the current shootMode
            // is logged for any press once the manager is initialized, even when it only shows the
            // not-open toast.
            if (cameraManager?.isInitialized() == true) {
                if (presenter?.isAutoShooting == true) {
                    presenter?.stopAutoShoot()
                } else if (cameraManager?.isCameraOpened() == true) {
                    presenter?.takePicture()
                } else {
                    ToastUtile.showText(this, "相机还未打开")
                }
                when (presenter?.shootMode) {
                    1 -> MobclickAgent.onEvent(this, "FIND_CLICK_18") // 手动拍摄点击
                    2 -> MobclickAgent.onEvent(this, "FIND_CLICK_19") // 智能拍摄点击
                }
            }
        })
        // 手动拍摄的点击监听
        tv_manual_shoot.setOnClickListener(DebouncedOnClickListener {
            // Mode changes go through the presenter, which calls back onShootModeChanged to
            // restyle the controls.
            presenter?.changeShootMode(1)
        })
        // 智能拍摄的点击监听
        tv_auto_shoot.setOnClickListener(DebouncedOnClickListener {
            presenter?.changeShootMode(2)
        })
        // 设置的点击监听
        tv_setting.setOnClickListener(DebouncedOnClickListener {
            // The settings and details buttons do nothing while auto-shooting.
            if (presenter?.isAutoShooting == false) {
                AutoShootingSettingActivity.startActivity(this)
            }
        })
        // 查看详情的点击监听
        tv_detail.setOnClickListener(DebouncedOnClickListener {
            if (presenter?.isAutoShooting == false) {
                AiHomePresenter.getChooseAiSchool()!!.run {
                    ShootingDetailsActivity.startActivity(
                        this@UploadPhotoByCameraActivity,
                        this.schoolType ?: 1,
                        presenter?.schoolId ?: 0,
                        presenter?.schoolName ?: ""
                    )
                }
            }
        })
        //引导页
        initFunctionalGuidance()
    }

    /** 初始化相机管理 */
    private fun initCameraManager() {
        // The switch button stays disabled until onPrepared reports whether the device has more
        // than one camera.
        iv_switch_camera.isEnabled = false
        val screenInfo = ScreenUtils.getActivityScreenInfo(this)
        // The preview aspect ratio comes from CameraXUtils using the activity's screen width and
        // height. Face checking uses the presenter's camera setting and defaults to false when
        // there is none.
        cameraManager = CameraXManager(
            preview_view as PreviewView,
            CameraXUtils.aspectRatio(
                screenInfo.widthPixels,
                screenInfo.heightPixels
            ),
            Size(1080, 1920),
            presenter?.getCameraSetting()?.checkFace ?: false,
            this
        ).also { cameraManager ->
            cameraManager.setCameraManagerListener(object : ICameraManager.CameraManagerListener {
                override fun onPrepared(hasMultiCameras: Boolean) {
                    // 设置切换相机按钮的可用性
                    iv_switch_camera.isEnabled = hasMultiCameras
                    // The camera opens with id 1 only if every requested permission is granted.
                    // Otherwise the screen shows a toast and finishes, because it has no use
                    // without the camera.
                    Permissions.target(this@UploadPhotoByCameraActivity)
                        .camera()
                        .explanation("相机权限说明", "便于您使用该功能拍摄照片，请您确认授权，否则无法使用该功能。")
                        .apply { results ->
                            if (results.isAllGranted) {
                                this@UploadPhotoByCameraActivity.cameraManager?.openCamera(1)
                            } else {
                                ToastUtile.showText(applicationContext, "相机权限未被允许")
                                finishActivity()
                            }
                        }
                }

                override fun onCameraError(code: Int, msg: String) {
                    ToastUtile.showText(applicationContext, msg)
                }

                // State changes are ignored here.
                override fun onCameraStateChanged(state: Int, msg: String) {
                }
            })
            // The zoom/focus helper and the listener are both attached before init() starts the
            // manager.
            cameraManager.setZoomAndFocusHelper(CameraXZoomAndFocusHelper(applicationContext))
            cameraManager.init()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // cameraManager can still be null here if the camera has not been set up yet, so the call
        // is skipped in that case.
        cameraManager?.onConfigurationChanged()
    }

    /**
     * 功能引导
     */
    private fun initFunctionalGuidance() {
        // The guide page is always added and shown, but tv_setting is highlighted only when it is
        // visible. The guide's click listener is empty.
        val builder = NewbieGuide.with(this)
            .setLabel("camera2219119")
        val guidePage = GuidePage.newInstance()
        val view: View? = tv_setting
        if (view != null && view.visibility == View.VISIBLE) {
            guidePage.addHighLightWithOptions(
                view,
                HighLight.Shape.CIRCLE_DASH,
                0,
                10,
                HighlightOptions.Builder()
                    .setRelativeGuide(
                        RelativeGuide(
                            R.layout.view_guide_camera_awoow,
                            Gravity.TOP,
                            12
                        )
                    )
                    .setOnClickListener {
                    }
                    .build()
            )

        }
        builder.addGuidePage(guidePage)

        builder.show()

    }

    @Deprecated(message = "onActivityResult方法已废弃")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 8892 is handled; for it, the presenter re-reads the camera setting.
        if (8892 == requestCode) {
            presenter?.updateCameraSetting()
        }
    }

    /**
     * 拍摄时开启动画
     */
    private var shootAnimation: ObjectAnimator? = null

    /**
     * 真实拍摄操作
     */
    override fun realTakePicture() {
        // The photo is written to a new file from outputFileProvider, and this activity receives
        // the result callback. The flash animation starts at once, without waiting for that
        // result.
        cameraManager?.takePicture(outputFileProvider, this)
        startShootAnimation()
    }

    private fun startShootAnimation() {
        // The animator is built only on the first shot and then cached. It fades shoot_mask from 0
        // to 1 and back to 0 over 300 ms, and hides the mask when it ends or is cancelled.
        shootAnimation ?: ObjectAnimator.ofFloat(
            shoot_mask, "alpha",
            0F, 1F, 0F
        )
            .setDuration(300)
            .apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        ViewUtils.gone(shoot_mask)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        ViewUtils.gone(shoot_mask)
                    }
                })
            }.also {
                shootAnimation = it
            }
        // If a flash is still running, a new shot does not restart it.
        if (!shootAnimation!!.isRunning) {
            ViewUtils.visible(shoot_mask)
            shootAnimation!!.start()
        }
    }

    /** 拍摄照片成功 */
    override fun onTakePictureSucceeded(pictureFileUri: Uri) {
        // The work is posted to the UI thread. When savePhotoFile is on, the cache file is copied
        // under the same name into the public album and scanned into the media store. Any
        // exception is only printed, so the upload still goes ahead.
        runOnUiThread {
            if (presenter?.getCameraSetting()?.savePhotoFile == true) {
                try {
                    val file = pictureFileUri.toFile()
                    val publicFile = Storage.Public.External.Files
                        .Album
                        .aiCameraPhoto(file.name)
                        .needWrite()
                        .get()
                    BytesReader
                        .copy(file.inputStream(), publicFile.openOutputStream(false))
                    publicFile.scan(MyApplication.getAppContext())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The upload always uses the private cache file's Uri, whether or not the public copy
            // succeeded.
            presenter?.startUploadPhoto(pictureFileUri)
        }

    }

    /** 拍摄照片失败 */
    override fun onTakePictureFailed(failureType: Int, msg: String) {
        // After a failure, the presenter is told to prepare the next auto shot, so automatic
        // shooting can go on.
        runOnUiThread {
            ToastUtile.showText(applicationContext, msg)
            presenter?.prepareNextAutoShoot()
        }
    }


    /**
     * 拍摄时加载的文件生成提供器
     */
    private val outputFileProvider = PhotoOutputFileProvider()

    /**
     * During auto-shooting, settings and camera switching are disabled and greyed. Index 1 of
     * compoundDrawables is the top drawable of tv_setting.
     */
    override fun onAutoShootStarted() {
        btn_shot.setBackgroundResource(R.drawable.ic_camera_recoding_ing)
        tv_setting.isEnabled = false
        iv_switch_camera.isEnabled = false
        val tintColor = Color.parseColor("#FF999999")
        tv_setting.setTextColor(tintColor)
        tv_setting.compoundDrawables[1].setTint(tintColor)
        iv_switch_camera.imageTintList = ColorStateList.valueOf(tintColor)
    }

    override fun onAutoShootElapsedTimeTicked(elapsedTimeMillis: Long) {
        // The elapsed time is shown as hours, minutes and seconds through millisToHms.
        tv_camera_time.text = millisToHms(elapsedTimeMillis)
    }

    /**
     * Example: 3,725,000 ms gives second 3725 % 60 = 5, minuteAll 62, minute 2 and hourAll 1, so
     * the result is "01:02:05". Hours do not wrap at 24; past 99 they simply print more digits.
     */
    private fun millisToHms(millis: Long, delimiter: String = ":"): String {
        val second = millis / 1000 % 60
        val minuteAll = millis / 1000 / 60
        val minute = minuteAll % 60
        val hourAll = minuteAll / 60
        return String.format("%02d$delimiter%02d$delimiter%02d", hourAll, minute, second)
    }

    /**
     * Undoes onAutoShootStarted: the text turns white again and the tints are cleared, not set to
     * white.
     */
    override fun onAutoShootStopped() {
        btn_shot.setBackgroundResource(R.drawable.ic_camera_shot_recoding)

        tv_setting.isEnabled = true
        iv_switch_camera.isEnabled = true
        val tintColor = Color.parseColor("#FFFFFFFF")
        tv_setting.setTextColor(tintColor)
        tv_setting.compoundDrawables[1].setTintList(null)
        iv_switch_camera.imageTintList = null
    }

    override fun onShootModeChanged(shootMode: Int) {
        // Mode 1 is manual: it hides the timer and highlights the manual label at 15dp in green.
        // Mode 2 is auto: it shows the timer and highlights the auto label. Any other value
        // changes nothing.
        when (shootMode) {
            1 -> {
                btn_shot.setBackgroundResource(R.drawable.ic_camera_start_shot)
                tv_camera_time.visibility = View.GONE
                tv_manual_shoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tv_auto_shoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tv_manual_shoot.setTextColor(Color.parseColor("#FF48A936"))
                tv_auto_shoot.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
            2 -> {
                btn_shot.setBackgroundResource(R.drawable.ic_camera_shot_recoding)
                tv_camera_time.visibility = View.VISIBLE
                tv_auto_shoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                tv_manual_shoot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                tv_auto_shoot.setTextColor(Color.parseColor("#FF48A936"))
                tv_manual_shoot.setTextColor(Color.parseColor("#FFFFFFFF"))
            }
        }

    }

    override fun showQuotaTipsDialog(schoolTypeText:String,schoolType: Int, schoolId: Int, schoolName: String) {
        // The dialog has only an OK button, which opens the details screen for the given school;
        // the cancel button is hidden.
        val dialog = TipsDialog(this@UploadPhotoByCameraActivity)
        dialog.setTitleText("提醒")
        dialog.setContentText("您当前为$schoolTypeText" + "用户，每日限额已满")
        dialog.setOkBtnText("查看详情")
        dialog.setOkClickListener {
            ShootingDetailsActivity.startActivity(
                this@UploadPhotoByCameraActivity,
                schoolType,
                schoolId,
                schoolName
            )

        }
        dialog.cancelBtnHidden()
        dialog.show()


    }

    /**
     * 相片拍摄后的输出文件生成器
     */
    private class PhotoOutputFileProvider : ICameraManager.OutputFileProvider {
        /**
         * 文件名中的时间格式
         */
        private val filename = "yyyyMMddHHmmssSSS"
        private val photoExtension = ".jpg"

        /**
         * Each call builds a new cache file name from the current time, down to milliseconds,
         * formatted with the default locale.
         */
        override fun outputFile(): File = Storage.Private.External.Cache.tempPhoto(
            "drabedex-ai-${
                SimpleDateFormat(
                    filename,
                    Locale.getDefault()
                ).format(System.currentTimeMillis())
            }$photoExtension"
        ).get()
    }

    /** 网络速度变化后执行 */
    override fun onNetSpeedChanged(
        isQualityChanged: Boolean,
        quality: Int,
        bytesInOneSecond: Long
    ) {
        // The bar tint changes only when the quality level changes: 2 turns it amber, 3 turns it
        // red, and any other value restores the default green.
        if (isQualityChanged) {
            when (quality) {
                2 -> {
                    upload_progress.progressTintList = badQualityColor
                }
                3 -> {
                    upload_progress.progressTintList = poorQualityColor
                }
                else->{
                    upload_progress.progressTintList = defaultQualityColor
                }
            }
        }
        // A negative rate is clamped to 0. Examples: 1023 shows "1023b", 1536 shows "1.5kb", and
        // 1048576 shows "1.0mb". String.format uses the default locale, so the decimal separator
        // may vary.
        val netSpeed = if (bytesInOneSecond < 0) 0L else bytesInOneSecond
        when (netSpeed) {
            in 0L..1023L -> {
                tv_net_speed.text = "照片上传速度 ${netSpeed}b"
            }
            in 1024L..1048575L -> {
                tv_net_speed.text = "照片上传速度 ${String.format("%.1f", netSpeed.toFloat() / 1024)}kb"
            }
            else -> {
                tv_net_speed.text = "照片上传速度 ${String.format("%.1f", netSpeed.toFloat() / 1024 / 1024)}mb"
            }
        }
    }

    /**
     * These are the progress tints picked in onNetSpeedChanged; the default green matches the
     * selected mode label colour.
     */
    private val defaultQualityColor = ColorStateList.valueOf(Color.parseColor("#FF48A936"))
    private val badQualityColor = ColorStateList.valueOf(Color.parseColor("#FFF5B60B"))
    private val poorQualityColor = ColorStateList.valueOf(Color.parseColor("#FFFF3535"))
    override fun onCameraSettingChanged(faceDetectEnabled: Boolean) {
        // This does nothing if the camera has not been set up yet.
        cameraManager?.setFaceDetectEnabled(faceDetectEnabled)
    }

    /** 上传照片进度改变 */
    override fun updateUploadProgress(uploadProgress: Float) {
        // toInt truncates, so 537.9 becomes 537.
        upload_progress.progress = uploadProgress.toInt()
    }

    override fun onPause() {
        super.onPause()
        // The toast appears only when stopAutoShoot returns true and the activity is not
        // finishing, so leaving through finish() shows nothing.
        if (presenter?.stopAutoShoot() == true) {
            if (!isFinishing) {
                toast("切换至后台，已暂停拍摄。")
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first fires onAnimationCancel, which hides the mask. Only then are the
        // listeners removed, and the camera is destroyed before super.onDestroy.
        shootAnimation?.cancel()
        shootAnimation?.removeAllListeners()
        shootAnimation = null
        cameraManager?.destroy()
        super.onDestroy()
    }
}

/*
 * Runs a camera screen that takes photos of a class, either one at a time or on a timed automatic
 * run, and uploads each one. Startup keeps the screen on, shows a guide and requests permissions;
 * only when every permission is granted is the camera built and tied to a ShotProcessControl. Each
 * captured bitmap gets a timestamp watermark and may be checked for faces before the presenter
 * uploads it. Presenter callbacks then update the shared upload counters, the progress bar and the
 * quota state, and those in turn gate the next shot-button press. Shot settings come from shared
 * preferences as JSON and are pushed into the shot controller again whenever the settings screen
 * returns.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.RectF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.gson.Gson
import com.library.app.wrapper.io.BytesReader
import com.library.app.wrapper.permission.BaseRuntimePermissionManager
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.MainActivity
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.FaceCheck
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.WatermarkBitmap
import com.drabedex.app.teacher.utils.wrapper.Permissions
import com.drabedex.app.teacher.utils.wrapper.storage.Storage
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent
import com.drabedex.app.teacher.zxiaotong3.event.CameraSecondCompleterEvent
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.ShootPicLoggingDBEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SecondUploadInfoBean
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ShootPicSettingBeanEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectSchoolUploadCountResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.CameraSecondPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.CameraSecondView
import com.drabedex.app.teacher.zxiaotong3.weiget.camera.CameraProcessing
import com.drabedex.app.teacher.zxiaotong3.weiget.camera.ShotProcessControl
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.NewbieGuide
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighlightOptions
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide
import com.dalbenor.videodemo.pubgapp.camera.CameraControl

import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

import java.io.File
import java.io.FileInputStream
import java.util.Date
import java.util.Locale

@Deprecated(message = "使用UploadPhotoByCameraActivity代替了")
class CameraSecondActivity : BaseActivity<CameraSecondPresenter>(), CameraSecondView {

    /**
     * Stays null until every permission is granted; if no camera id is found it is kept but no
     * shot controller is built.
     */
    private var cameraControl: CameraControl? = null
    /**
     * Set in onPause and cleared in onResume; while true, the face-tracking listener skips
     * drawing.
     */
    private var isPause: Boolean = false
    /**
     * Per-school shot log read from the presenter at startup; most methods dereference it with !!,
     * so it must be non-null before any upload callback or shot press.
     */
    private var shootPicLoggingBeanEntity: ShootPicLoggingDBEntity? = null
    /**
     * Built only by initCamera, so every call through it is a no-op while the camera is not ready.
     */
    private var shotProcessControl: ShotProcessControl? = null
    /**
     * Chosen mode, which changes only through changeShotMode and only while no run is executing;
     * the controller gets it when start is called.
     */
    private var shotMode: Int = ShotProcessControl.SHOT_MODE_MANUAL
    /**
     * Request code used when opening the app's system settings page; a matching result retries the
     * permission check and camera setup.
     */
    private val cameraRequestCode = 2201
    private val cameraProcessing by lazy { CameraProcessing() }
    private var secondUploadInfoBean = SecondUploadInfoBean()
    /**
     * Read from preferences while the activity object is being built, before onCreate; it is read
     * again when the settings screen returns.
     */
    private var shootPicSettingBeanEntity: ShootPicSettingBeanEntity = getCameraSetting()
    /**
     * Fades the shot mask in and back out (alpha 0 to 1 to 0) to flash the screen after a shot;
     * photographEffect sets the duration.
     */
    private val shotAnimation by lazy {
        ObjectAnimator.ofFloat(
            mShotMask,
            "alpha",
            0f,
            1f,
            0f
        )
    }
    private val faceTrackingHolder by lazy {
        mFaceTracking.holder
    }
    private val schoolId by lazy {
        // The default argument is evaluated even when the extra is present, so
        // HomePresenter.chooseSchoolEntity must be non-null the first time this is read.
        intent.getIntExtra(SCHOOL_ID, HomePresenter.chooseSchoolEntity!!.mySchoolId)
    }
    val watermarkBitmap by lazy { WatermarkBitmap() }

    /**
     * Each of these getters calls findViewById on every access. The views are the same instances
     * each time, so onClick can match the clicked view against them.
     */
    private val mShotMask get() = findViewById<View>(R.id.shot_mask)
    private val mFaceTracking get() = findViewById<SurfaceView>(R.id.face_tracking)
    private val mTextureView get() = findViewById<TextureView>(R.id.texture_view)
    private val mChangeCameraBtn get() = findViewById<ImageView>(R.id.change_camera_btn)
    private val mShotBtn get() = findViewById<ImageButton>(R.id.shot_btn)
    private val mSettingBtn get() = findViewById<TextView>(R.id.setting_btn)
    private val mInformationBtn get() = findViewById<TextView>(R.id.information_btn)
    private val mTimeText get() = findViewById<TextView>(R.id.camera_time_text)
    private val mManualBtn get() = findViewById<TextView>(R.id.manual_btn)
    private val mAutoBtn get() = findViewById<TextView>(R.id.auto_btn)
    private val mCompleterBtn get() = findViewById<TextView>(R.id.complete_btn)
    private val mInfoText get() = findViewById<TextView>(R.id.info_text)
    private val mCornerProgress get() = findViewById<RoundCornerProgressBar>(R.id.corner_progress)
    private val mUploadInformationText get() = findViewById<TextView>(R.id.upload_information_text)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(false)
        // Uses the SCHOOL_ID extra with a default of 0, which differs from the default used by the
        // schoolId property.
        shootPicLoggingBeanEntity = presenter.getCameraInformation(intent.getIntExtra(SCHOOL_ID, 0))
        window
            .setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        // Places the tracking surface above the preview and makes it transparent, so only the face
        // rectangles drawn on it cover the camera image.
        mFaceTracking.setZOrderOnTop(true)
        mFaceTracking.holder.setFormat(PixelFormat.TRANSPARENT)
        initFunctionalGuidance()
        // Runs after the guide is set up; camera setup happens only inside the permission result.
        tryInitCamera()
    }

    /**
     * Called after each upload: adds one to the local shot count, stores the server's upload
     * number for the quota check, saves the log and refreshes the info text.
     */
    override fun findUoloaditeration(num: Int) {
        shootPicLoggingBeanEntity!!.shootNumb = shootPicLoggingBeanEntity!!.shootNumb + 1
        secondUploadInfoBean.currentUploadNum = shootPicLoggingBeanEntity!!.shootNumb
        shootPicLoggingBeanEntity!!.uploadNumb = num
        presenter.setCameraInformation(shootPicLoggingBeanEntity!!)
        uploadInfoTextRefresh()
    }

    /**
     * Stores the server's daily limit in currentUploadCount; that value is compared with
     * uploadNumb to decide whether shooting is blocked.
     */
    override fun findUploadNum(data: SelectSchoolUploadCountResponse.DataBean) {
        secondUploadInfoBean.currentUploadCount = data.count
        secondUploadInfoBean.currentUploadNum = shootPicLoggingBeanEntity!!.shootNumb
        shootPicLoggingBeanEntity!!.uploadNumb = data.uploadCount
        presenter.setCameraInformation(shootPicLoggingBeanEntity!!)
        uploadInfoTextRefresh()
    }

    override fun initView(): Int {
        return R.layout.activity_camera_second
    }

    override fun iPresenter(): CameraSecondPresenter {
        return CameraSecondPresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (cameraRequestCode == requestCode) {
            tryInitCamera()
        }
        //从拍摄设置页返回后重新读取拍摄设置
        if (8892 == requestCode) {
            // Reloads settings after the settings screen closes and hands them to the controller,
            // so the next run uses the new interval, duration and face-check flag.
            shootPicSettingBeanEntity = getCameraSetting()
            shootPicSettingBeanEntity.let {
                shotProcessControl?.shootPicSettingBeanEntity = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only clears the flag; an automatic run stopped in onPause is not restarted here.
        isPause = false
    }

    private fun initCamera() {
        //程序执行拍照动画特效
        photographEffect()
        cameraControl = CameraControl(this, mTextureView)
        // With no camera id, the method returns before the capture callback and shotProcessControl
        // are set, so the shot buttons do nothing.
        if (cameraControl!!.cameraId == null) {
            exDialog.show()
            return
        }
        // The capture callback watermarks the bitmap, saves it and uploads it. When face checking
        // is on, it first needs faces to exist and pass a size check with the argument 100.
        cameraControl?.setInvShot {
            val bitMap = it
            val realFaces = cameraControl!!.realFaces
            // One Date serves both the watermark and the yyyy-MM-dd string sent with the upload,
            // so the two always agree.
            val nowTmie = Date()
            val file = cameraProcessing.saveBitmap(watermarkBitmap.draw(bitMap, nowTmie))
            if (shootPicSettingBeanEntity.checkFace) {
                if (FaceCheck.checkExist(realFaces)) {
                    if (FaceCheck.checkFaceSize(realFaces!!, 100)) {
                        presenter?.uploadFile(
                            file,
                            DateTimeFromatUtil.toCustomTime(
                                nowTmie,
                                "yyyy-MM-dd"
                            )
                        )
                    } else {
                        // A rejected frame still calls netCallBack, so the controller moves on as
                        // if an upload had finished; the toast is posted to the UI thread.
                        shotProcessControl?.netCallBack()
                        runOnUiThread {
                            Toast.makeText(this, "人脸过小", Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    shotProcessControl?.netCallBack()
                    Log.d("CAMERA_CONTROL", "netCallBack")
                    runOnUiThread {
                        Toast.makeText(this, "未检测到人脸", Toast.LENGTH_SHORT).show()
                    }
                }
            } else {
                //上传拍摄到的照片
                presenter?.uploadFile(
                    file,
                    DateTimeFromatUtil.toCustomTime(
                        nowTmie,
                        "yyyy-MM-dd"
                    )
                )
            }
        }
        // The controller drives the shooting; photographEffect runs from its photograph listener
        // for each shot.
        shotProcessControl = ShotProcessControl(cameraControl)
        shotProcessControl!!.shootPicSettingBeanEntity = shootPicSettingBeanEntity
        shotProcessControl?.setPhotographListener {
            photographEffect()
        }
        shotProcessControl?.setCameraShotInv {
            // Only in automatic mode does the in-progress flag change the icons. When true, the
            // camera switch, shot, settings and info icons switch to their in-progress look; when
            // false they switch back.
            if (shotMode == ShotProcessControl.SHOT_MODE_AUTO) {
                if (it) {
                    mChangeCameraBtn.setImageResource(R.drawable.ic_camera_second_change_hui)
                    mShotBtn.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_recoding_ing))

                    //拍摄中,设置与信息按钮置灰
                    val drawable1 =
                        resources.getDrawable(R.drawable.ic_camera_stting_enabel)
                    // Compound drawables need bounds set before setCompoundDrawables; setting them
                    // to the intrinsic minimum size keeps the icon at its natural size above the
                    // text.
                    drawable1.setBounds(
                        0,
                        0,
                        drawable1.minimumWidth,
                        drawable1.minimumHeight
                    )
                    mSettingBtn.setCompoundDrawables(null, drawable1, null, null)
                    val drawable2 =
                        resources.getDrawable(R.drawable.ic_camera_information_enabel)
                    drawable2.setBounds(
                        0,
                        0,
                        drawable2.minimumWidth,
                        drawable2.minimumHeight
                    )
                    mInformationBtn.setCompoundDrawables(null, drawable2, null, null)
                    mSettingBtn.setTextColor(Color.parseColor("#FF999999"))
                    mInformationBtn.setTextColor(Color.parseColor("#FF999999"))
                } else {
                    mChangeCameraBtn.setImageResource(R.drawable.ic_camera_second_change)
                    mShotBtn.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_shot_recoding))

                    //停止拍摄,设置与信息按钮恢复白色
                    val drawable1 = resources.getDrawable(R.drawable.ic_camera_stting)
                    drawable1.setBounds(
                        0,
                        0,
                        drawable1.minimumWidth,
                        drawable1.minimumHeight
                    )
                    mSettingBtn.setCompoundDrawables(null, drawable1, null, null)
                    val drawable2 = resources.getDrawable(R.drawable.ic_camera_information)
                    drawable2.setBounds(
                        0,
                        0,
                        drawable2.minimumWidth,
                        drawable2.minimumHeight
                    )
                    mInformationBtn.setCompoundDrawables(null, drawable2, null, null)
                    mSettingBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                    mInformationBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }
        }
        shotProcessControl?.setPhotograpTimerhListener {
            // Turns elapsed seconds into hh:mm:ss; for example 75 gives 00:01:15 and 3725 gives
            // 01:02:05.
            mTimeText.text = if (it < 60) {
                String.format(Locale.getDefault(), "00:00:%02d", it % 60)
            } else if (it < 60 * 60) {
                String.format(Locale.getDefault(), "00:%02d:%02d", it / 60, it % 60)
            } else {
                String.format(
                    Locale.getDefault(),
                    "%02d:%02d:%02d",
                    it / (60 * 60),
                    it % (60 * 60) / 60,
                    it % 60
                )
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            mChangeCameraBtn -> {
                // While an automatic run is executing, the camera switch, settings and info
                // buttons are ignored; manual mode never blocks them.
                if (shotProcessControl?.execution == true && shotMode == ShotProcessControl.SHOT_MODE_AUTO) return
                cameraControl?.changeCamera()
            }
            mSettingBtn -> {
                if (shotProcessControl?.execution == true && shotMode == ShotProcessControl.SHOT_MODE_AUTO) return
                AutoShootingSettingActivity.startActivity(this)
            }
            mInformationBtn -> {
                if (shotProcessControl?.execution == true && shotMode == ShotProcessControl.SHOT_MODE_AUTO) return
                // schoolType falls back to 1 when null, and the SCHOOLNAME extra must be present
                // because it is read with !!.
                ShootingDetailsActivity.startActivity(this,
                    AiHomePresenter.chooseAiSchool!!.schoolType
                        ?: 1, intent.getIntExtra(SCHOOL_ID, 0),
                    intent.getStringExtra(SCHOOLNAME)!!
                )
            }
            mShotBtn -> {
                //判断网络
                if (!presenter.netUnobstructed) {
                    netTipsDialog.show()
                    return
                }
                //判断学生人脸库是否为空
                if (!presenter.ifEnterStudentImg) {
                    depotTipsDialog.show()
                    return
                }
                //判断上传配额是否已满
                if (secondUploadInfoBean.currentUploadCount != -1 && secondUploadInfoBean.currentUploadCount <= shootPicLoggingBeanEntity!!.uploadNumb) {
                    quotaTipsDialog.show()
                    return
                }
                // Starts the run in the current mode, then logs an analytics event keyed to that
                // mode.
                shotProcessControl?.start(shotMode)
                if (shotMode == ShotProcessControl.SHOT_MODE_MANUAL) {
                    MobclickAgent.onEvent(this, "FIND_CLICK_18")
                } else if (shotMode == ShotProcessControl.SHOT_MODE_AUTO) {
                    MobclickAgent.onEvent(this, "FIND_CLICK_19")
                }
            }
            mManualBtn -> {
                changeShotMode(ShotProcessControl.SHOT_MODE_MANUAL)
            }
            mAutoBtn -> {
                changeShotMode(ShotProcessControl.SHOT_MODE_AUTO)
            }
            mCompleterBtn -> {
                // Closes this screen, then opens MainActivity. The page event is posted sticky so
                // the new activity can still receive it after it subscribes.
                onBackPressed()

                startActivity(Intent(this@CameraSecondActivity, MainActivity::class.java))
                EventBus.getDefault().postSticky(MainPageEvent(2))
                EventBus.getDefault().post(CameraSecondCompleterEvent())
            }
        }
    }

    /**
     * Dialog with only an exit button that closes the activity.
     */
    private val sdkDialog by lazy {
        TipsDialog(this).apply {
            okBtnText = "退出"
            setOkClickListener { finish() }
            cancelBtnHidden()
            contentText = "非常抱歉,您的手机系统版本低于Android5.0,无法调用相机功能。"
        }
    }

    private val settingDialog by lazy {
        TipsDialog(this).apply {
            contentText = "无法打开相机,请在设置中允许APP使用储存与相机的权限。"
            okBtnText = "去设置"
            // Opens this app's details page in system settings; the result comes back through
            // onActivityResult with cameraRequestCode.
            setOkClickListener {
                val packageURI = Uri.parse("package:$packageName")
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
                startActivityForResult(intent, cameraRequestCode)
            }
            setCancelClickListener {
                finish()
            }
            cancelText = "退出"
        }
    }
    private val exDialog by lazy {
        TipsDialog(this).apply {
            contentText = "非常抱歉,未能查询到手机的后置相机"
            cancelBtnHidden()
        }
    }

    private val depotTipsDialog by lazy {
        TipsDialog(this).apply {
            titleText = "提醒"
            contentText = "当前班级学生人脸库为空，拍摄到的照片无法进行人脸识别，请先录入学生人脸库"
            okBtnText = "暂不添加"
            cancelText = "去录入"
            cancelBtnTextSize = 14f
            setCancelClickListener {
                // Switches back to the rear camera, if the front one is active, before opening the
                // screen for adding faces.
                if (cameraControl?.getisFrontCamera()!!) {
                    cameraControl?.changeCamera()
                }
                // A null or non-zero adminType opens the trial class's student details page;
                // adminType 0 opens the manage centre for this school.
                if (AiHomePresenter.chooseAiSchool!!.adminType == null || AiHomePresenter.chooseAiSchool!!.adminType != 0) {
                    TryExperienceClassStudentDetailsActivity.startActivity(
                        this@CameraSecondActivity,
                        ClassManagerShouResponse.DataBean.ListBean(
                            presenter.trialClassId,
                            presenter.trialClassName
                        )
                    )
                } else {
                    ManageCenterActivity.startActivity(
                        this@CameraSecondActivity, schoolId
                        , AiHomePresenter.chooseAiSchool!!.adminType
                    )
                }
            }
            setOkClickListener {
                // Choosing not to add sets the flag, so later shot presses no longer stop at this
                // dialog.
                presenter.ifEnterStudentImg = true
            }
        }
    }

    private val netTipsDialog by lazy {
        TipsDialog(this).apply {
            titleText = "提醒"
            contentText = "无法连接互联网，请检查网络"
            cancelBtnHidden()
        }
    }

    private val quotaTipsDialog by lazy {
        TipsDialog(this).apply {
            titleText = "提醒"
            // The text is built the first time the dialog is used, so a later change to the school
            // type is not shown.
            contentText =
                "您当前为${AiHomePresenter.chooseAiSchool!!.schoolTypeText}用户，每日限额已满"
            okBtnText = "查看详情"
            setOkClickListener {
                ShootingDetailsActivity.startActivity(
                    this@CameraSecondActivity,
                    AiHomePresenter.chooseAiSchool!!.schoolType ?: 1,
                    intent.getIntExtra(SCHOOL_ID, 0),
                    intent.getStringExtra(SCHOOLNAME)!!
                )
            }
            cancelBtnHidden()
        }
    }

    private fun tryInitCamera() {
        // Requests camera, image-read and media-write permissions together; initCamera runs only
        // if all are granted, otherwise the settings dialog is shown.
        Permissions.target(this)
            .camera()
            .readImage()
            .writeNewMedia()
            .apply { results: BaseRuntimePermissionManager.Results ->
                if (results.isAllGranted) {
                    initCamera()
                } else {
                    settingDialog.show()
                }
            }

    }

    override fun onDestroy() {
        super.onDestroy()
        // If a step throws, the steps after it are skipped; the exception is only printed.
        try {
            cameraProcessing.clearAllFile()
            cameraControl?.closeCamera()
            shotProcessControl?.onDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Draws rectangles for tracked faces on the overlay surface, mapping sensor coordinates onto
     * the rotated preview view.
     */
    @SuppressLint("SetTextI18n")
    @Throws(CameraAccessException::class)
    fun initFaceTrack(cameraControlhelp: CameraControl?) {
        val paint = Paint()
        paint.color = Color.BLUE
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 2f
        var widthViewProportion = 0f
        var heightViewProportion = 0f
        var textureWidth = 0f
        var textureHeight = 0f
        var cameraPreviewWidth = 0f
        var cameraPreviewHeight = 0f
        var surplusWidth = 0f
        var faceRange = 0f
        //传感器激活区域尺寸,人脸坐标以此为基准
        val toWidth =
            cameraControlhelp!!.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)?.right
                ?: 0
        val toHeight =
            cameraControlhelp.cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE)?.bottom
                ?: 0
        // View sizes are read in a posted block, after layout. Until it runs, all ratios stay 0.
        mTextureView.post {
            //计算预览视图与传感器坐标的换算比例
            textureWidth = mTextureView.width.toFloat()
            textureHeight = mTextureView.height.toFloat()
            // Preview width and height are swapped because the sensor's x axis runs along the
            // view's height.
            cameraPreviewWidth =
                cameraControlhelp.previewSize!!.height.toFloat()
            cameraPreviewHeight =
                cameraControlhelp.previewSize!!.width.toFloat()
            // Example: a 4000x3000 sensor with a 1920x1080 preview gives surplusWidth =
            // 1920/4000*3000 - 1080 = 360 and faceRange = 2640. A 1080x1920 view then gives ratios
            // of 0.48 for height and about 0.409 for width.
            heightViewProportion = textureHeight / toWidth
            surplusWidth = cameraPreviewHeight / toWidth * toHeight - cameraPreviewWidth
            faceRange = toHeight - surplusWidth
            Log.d("initFaceTrack", "faceRange:$faceRange")
            widthViewProportion = textureWidth / faceRange
        }
        cameraControlhelp.setFaceTrackingListener {
            if (!isPause) {
                val canvas = faceTrackingHolder.lockCanvas()
                // lockCanvas can return null when the surface is not ready; in that case the frame
                // is skipped.
                if (null != canvas && it != null) {
                    // Clears the previous frame's rectangles before drawing new ones.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    var rectF: RectF
                    it.forEach {
                        Log.d("FACE_POSITION", it.toString())
                        //将传感器坐标中的人脸框转换为预览视图坐标
                        rectF = RectF()

                        // The sensor's left and right edges become the view's top and bottom.
                        rectF.top = (it.bounds.left * heightViewProportion)
                        rectF.bottom = (it.bounds.right * heightViewProportion)
                        //去除超过相机拍摄最大范围的部分，剩余可正常显示的纵向的范围的比率
                        val pSizeWidth =
                            (surplusWidth - (it.bounds.top.toFloat() / faceRange) * surplusWidth)
                        rectF.left =
                            textureWidth - (it.bounds.top - pSizeWidth) * widthViewProportion
                        rectF.right =
                            textureWidth - (it.bounds.bottom - pSizeWidth) * widthViewProportion
                        canvas.drawRect(rectF, paint)
                        // The debug text is overwritten for each face, so after the loop it shows
                        // only the last one.
                        mInfoText.text = "FACE_CV:" + rectF.toString() +
                                " \nbounds top:" + it.bounds.top +
                                " \nbounds bottom:" + it.bounds.bottom +
                                " \npSizeWidth:" + pSizeWidth
                    }

                    if (it.isEmpty()) {
                        mInfoText.text = "NO HAVE FACE"
                    }
                    faceTrackingHolder.unlockCanvasAndPost(canvas)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
        if (shotProcessControl == null) return
        // Only an executing automatic run is paused; manual shooting is left running.
        if (shotProcessControl!!.shotMode == ShotProcessControl.SHOT_MODE_AUTO && shotProcessControl!!.execution) {
            Toast.makeText(this, "切换至后台,已暂停拍摄.", Toast.LENGTH_SHORT).show()
            shotProcessControl?.stopTimeHeart()
        }
    }

    override fun onStart() {
        super.onStart()
        // Passes onStart on to the camera control once it exists.
        cameraControl?.onStart()
    }

    /**
     * Called when an upload finishes. The quota is checked first, because the upload that just
     * finished may have used the last slot.
     */
    override fun onPhotoComplete(value: Boolean) {
        runOnUiThread {
            //判断上传配额是否已满
            if (secondUploadInfoBean.currentUploadCount != -1 && secondUploadInfoBean.currentUploadCount <= shootPicLoggingBeanEntity!!.uploadNumb) {
                quotaTipsDialog.show()
                shotProcessControl?.stopTimeHeart()
                return@runOnUiThread
            }
            // Tells the controller the upload is done before the success or failure is handled.
            shotProcessControl?.netCallBack()
            if (value) {
                // The start time is set only on the first successful upload of the log; the end
                // time moves forward with each one.
                if (TextUtils.isEmpty(shootPicLoggingBeanEntity!!.startTime)) {
                    shootPicLoggingBeanEntity!!.startTime = DateTimeFromatUtil.toCustomTime(
                        Date(),
                        "yyyy-MM-dd HH:mm:ss"
                    )
                }
                shootPicLoggingBeanEntity!!.endTime = DateTimeFromatUtil.toCustomTime(
                    Date(),
                    "yyyy-MM-dd HH:mm:ss"
                )
                presenter?.setCameraInformation(shootPicLoggingBeanEntity!!)
            } else {
                // A failed upload stops the run and shows the network dialog.
                shotProcessControl?.stopTimeHeart()
                netTipsDialog.show()
            }

            // The progress bar resets after every completion, on both success and failure.
            mCornerProgress.progress = 0f
        }
    }

    override fun onSavePhotoToAlbum(file: File) {
        // Copies the file to a new uniquely named image in the public album and scans it so the
        // gallery can find it. Errors are only printed.
        if (shootPicSettingBeanEntity.savePhotoFile) {
            val pictureFile = Storage.Public.External.Files.Album.newUuidImage()
            try {
                BytesReader.copy(FileInputStream(file), pictureFile.openOutputStream(false))

                pictureFile.scan(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun progress(value: Float) {
        runOnUiThread {
            // Turns a fraction into a percentage; for example 0.42 shows as 42.
            mCornerProgress.progress = value * 100
        }
    }

    override fun networkSpeed(value: Long) {
        runOnUiThread {
            secondUploadInfoBean.uploadSpeed = value
            uploadInfoTextRefresh()
            // The colour follows speed only while progress is between 5 and 95. For example, a
            // value of 60000 at 50% falls in 51200..102400 and gets the second colour. A value of
            // exactly 102400 takes the first branch.
            when (mCornerProgress.progress) {
                in 5f..95f -> {
                    when {
                        value >= 100 * 1024 -> //设置主题颜色
                            mCornerProgress.progressColor = Color.parseColor("#FF48A936")
                        value in 50 * 1024..100 * 1024 -> //设置主题颜色
                            mCornerProgress.progressColor = Color.parseColor("#FFF5B60B")
                        else -> //设置主题颜色
                            mCornerProgress.progressColor = Color.parseColor("#FFFF3535")
                    }

                }
                else -> {
                    mCornerProgress.progressColor = Color.parseColor("#FF48A936")
                }
            }
        }
    }


    private fun uploadInfoTextRefresh() {
        runOnUiThread {
            mUploadInformationText.text = secondUploadInfoBean.toString()
        }
    }

    private fun changeShotMode(mode: Int) {
        // Switching is refused while a run is executing, so shotMode never changes in the middle
        // of a run.
        if (shotProcessControl?.execution == true) {
            showToast("请停止拍摄后在进行切换")
            return
        }
        shotMode = mode
        val white = Color.parseColor("#ffffff")
        val color = Color.parseColor("#48a936")
        // The chosen mode's label gets 15sp and the highlight colour, and the other gets 14sp. The
        // elapsed-time text is shown only in automatic mode.
        if (ShotProcessControl.SHOT_MODE_MANUAL == mode) {
            mShotBtn.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_start_shot))
            mManualBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            mAutoBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mTimeText.visibility = View.GONE
            mManualBtn.setTextColor(color)
            mAutoBtn.setTextColor(white)
        }
        if (ShotProcessControl.SHOT_MODE_AUTO == mode) {
            mShotBtn.setImageDrawable(resources.getDrawable(R.drawable.ic_camera_shot_recoding))
            mAutoBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            mManualBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            mTimeText.visibility = View.VISIBLE
            mManualBtn.setTextColor(white)
            mAutoBtn.setTextColor(color)
        }
    }

    override fun initViewClickListeners() {
        mSettingBtn.setOnClickListener(this)
        mInformationBtn.setOnClickListener(this)
        mShotBtn.setOnClickListener(this)
        mManualBtn.setOnClickListener(this)
        mAutoBtn.setOnClickListener(this)
        mCompleterBtn.setOnClickListener(this)
        mChangeCameraBtn.setOnClickListener(this)
    }

    /**
     * Parses the stored JSON settings. If nothing is stored, it builds defaults (interval 15,
     * duration 7200, face check on) and writes them back, so later reads find them.
     */
    fun getCameraSetting(): ShootPicSettingBeanEntity {
        var entity: ShootPicSettingBeanEntity? = null
        val shootingPicSetting = MySPreferences.getStringData("SP_SHOOTING_PIC_SETTING")
        shootingPicSetting.also {
            if (!TextUtils.isEmpty(shootingPicSetting)) {
                //拍照设置
                entity = Gson().fromJson(it, ShootPicSettingBeanEntity::class.java)
            } else {
                //设置默认拍照设置参数
                entity = ShootPicSettingBeanEntity().apply {
                    shootInterval = 15
                    shootDuration = 7200
                    checkFace = true
                }
                MySPreferences.setStringData(
                    "SP_SHOOTING_PIC_SETTING",
                    Gson().toJson(entity)
                )
            }
        }
        return entity!!
    }

    fun photographEffect() {
        runOnUiThread {
            shotAnimation.duration = 300
            if (!shotAnimation.isRunning) {
                shotAnimation.start()
            }
        }
    }

    private fun initFunctionalGuidance() {
        val builder = NewbieGuide.with(this)
            .setLabel("camera2219119")

        //创建Page
        val page = GuidePage.newInstance()
        // The setting button is highlighted only when it is visible; the page is added and shown
        // either way.
        val view = mSettingBtn?.takeIf { it.visibility == View.VISIBLE }
        view?.let {
            page.addHighLightWithOptions(
                mSettingBtn,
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
        builder.addGuidePage(page)
        builder.show()
    }

    companion object {
        /**
         * Keys for the school id and name extras. startActivity puts both, and the name is later
         * read with !!.
         */
        var SCHOOL_ID = "SCHOOL_ID"
        var SCHOOLNAME = "SCHOOLNAME"

        fun startActivity(context: Context, schoolId: Int, schoolName: String) {
            Intent(context, CameraSecondActivity::class.java).apply {
                putExtra(SCHOOL_ID, schoolId)
                putExtra(SCHOOLNAME, schoolName)
                context.startActivity(this)
            }
        }
    }

    @Subscribe
    fun onEvent(event: AddStudentEvent) {
        presenter.findUploadCount()
    }

}

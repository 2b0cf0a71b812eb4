/*
 * Shows a web page over a live camera preview. It asks for camera and media permissions, opens a
 * CameraControl on the texture view and hands it, with a CameraProcessing, to interactiveHtmlWeb.
 * If any permission is refused, a dialog sends the user to the app's settings screen, and coming
 * back from there runs the permission check again. Each capture flashes a mask view, and on
 * destroy the camera is closed and the processing files are cleared.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.web

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.TextureView
import android.view.View
import android.webkit.WebView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utils.wrapper.Permissions
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.camera.CameraProcessing
import com.dalbenor.videodemo.pubgapp.camera.CameraControl

class CameraWebActivity : HtmlWebActivity() {
    companion object {
        val IS_FRONT_CAMERA = "IS_FRONT_CAMERA"

        /**
         * Starts for a result with WEB_BACK_RESULT_CODE, so the calling activity hears when this
         * page closes; isFrontCamera is later read to choose the camera.
         */
        fun startActivity(context: Activity, titleName: String, url: String, isFrontCamera: Boolean) {
            val intent = Intent(context, CameraWebActivity::class.java)
            intent.putExtra(TITLE_NAME, titleName)
            intent.putExtra(URL, url)
            intent.putExtra(IS_FRONT_CAMERA, isFrontCamera)
            context.startActivityForResult(intent, WEB_BACK_RESULT_CODE)
        }
    }
    private var cameraControl: CameraControl? = null
    /**
     * Alpha runs 0 to 1 to 0, so the mask flashes in and fades out again.
     */
    private val shotAnimation by lazy { ObjectAnimator.ofFloat(findViewById<View>(R.id.shot_mask_web),"alpha",0f, 1.0f ,0f)}
    /**
     * Marks the return from the settings screen, so onActivityResult can tell that return from
     * other results.
     */
    private val cameraRequestCode = 2201
    private val cameraProcessing by lazy { CameraProcessing() }
    // SDK版本过低弹框提示 和 权限提示
    private val sdkDialog by lazy { TipsDialog(this).apply {
        setOkBtnText("退出")
        setOkClickListener {
            finish()
        }
        cancelBtnHidden()
        setContentText("非常抱歉,您的手机系统版本低于Android5.0,无法调用相机功能。")
    } }

    private val settingDialog by lazy { TipsDialog(this).apply {
        setContentText("无法打开相机,请在设置中允许APP使用储存与相机的权限。")
        setOkBtnText("去设置")
        setOkClickListener {
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.parse("package:$packageName")
            intent.data = uri
            // Started for a result so that coming back from settings triggers tryInitCamera again
            // through onActivityResult.
            startActivityForResult(intent, cameraRequestCode)
        }
        setCancelClickListener {
           finish()
        }
        setCancelText("退出")
    } }

    // 没有后置摄像头
    private val exDialog by lazy { TipsDialog(this).apply {
        setContentText("非常抱歉,未能查询到手机的后置相机")
        cancelBtnHidden()
    } }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        super.initializationActivity(savedInstanceState)
        // A background of 0 makes the WebView transparent, so the camera preview behind it shows
        // through.
        findViewById<WebView>(R.id.web_view).setBackgroundColor(0)
        tryInitCamera()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (cameraRequestCode == requestCode) {
            tryInitCamera()
        }
    }

    override fun onStart() {
        super.onStart()
        // Stays null until initCamera runs, so this does nothing before the permissions are
        // granted.
        cameraControl?.onStart()
    }

    private fun tryInitCamera() {
        Permissions.target(this)
            .camera()
            .readImage()
            .writeNewMedia()
            .apply { results ->
                if (results.isAllGranted) {
                    initCamera()
                } else {
                    settingDialog.show()
                }
            }
    }

    private fun initCamera() {
        photographEffect()
        cameraControl =
            CameraControl(this, findViewById<TextureView>(R.id.texture_view_web), intent.getBooleanExtra(IS_FRONT_CAMERA,false))
        // A null cameraId means no camera was found; returning here leaves interactiveHtmlWeb
        // without a camera control.
        if (cameraControl!!.cameraId == null) {
            exDialog.show()
            return
        }
        // The callback lets the camera side trigger the same flash after a shot.
        interactiveHtmlWeb.setCameraControl(cameraControl!!) { photographEffect() }
        interactiveHtmlWeb.setCameraProcessing(cameraProcessing)
    }

    fun photographEffect() =
        runOnUiThread {
            shotAnimation.duration = 300L
            if (!shotAnimation.isRunning) {
                shotAnimation.start()
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Any failure during cleanup is printed, not thrown, so teardown carries on.
        try {
            cameraControl?.closeCamera()
            cameraProcessing.clearAllFile()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(): Int = R.layout.camera_html_web
}

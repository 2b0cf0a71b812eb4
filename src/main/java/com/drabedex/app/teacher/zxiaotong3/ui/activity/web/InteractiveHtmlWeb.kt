/*
 * Bridges page script to the activity: closePage and takePhoto are callable from JavaScript and
 * run their work on the UI thread. setCameraControl and setCameraProcessing are called from Kotlin
 * to wire up a camera whose shots are saved and handed back through the page's onTakePhoto.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.web

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.dalbenor.videodemo.pubgapp.camera.CameraControl
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.weiget.camera.CameraProcessing
import org.json.JSONObject

/** The "android" object HtmlWebActivity gives its pages. */
open class InteractiveHtmlWeb(val activity: Activity) {

    @JavascriptInterface
    fun closePage() {
        // Bridge calls arrive on a WebView background thread, so finish is posted to the UI
        // thread.
        activity.runOnUiThread { activity.finish() }
    }

    private var cameraControl: CameraControl? = null
    private var onShot: (() -> Unit)? = null
    private var cameraProcessing: CameraProcessing? = null

    /** Camera pages: the page calls takePhoto(); onShot runs (a flash) and the saved photo's path goes to the page's onTakePhoto(path). */
    fun setCameraControl(control: CameraControl, onShot: () -> Unit) {
        cameraControl = control
        this.onShot = onShot
        control.setInvShot { bitmap ->
            val path = cameraProcessing?.saveBitmap(bitmap)?.absolutePath ?: ""
            // JSONObject.quote turns the path into a JavaScript string literal, so quotes in it
            // cannot break the call.
            activity.findViewById<WebView>(R.id.web_view)?.evaluateJavascript("onTakePhoto(${JSONObject.quote(path)})", null)
        }
    }

    fun setCameraProcessing(processing: CameraProcessing) {
        cameraProcessing = processing
    }

    @JavascriptInterface
    fun takePhoto() {
        // Both steps do nothing until setCameraControl has run.
        activity.runOnUiThread {
            onShot?.invoke()
            cameraControl?.takePicture()
        }
    }
}

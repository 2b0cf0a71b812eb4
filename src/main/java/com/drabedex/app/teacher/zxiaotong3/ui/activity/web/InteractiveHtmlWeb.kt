package com.drabedex.app.teacher.zxiaotong3.ui.activity.web

import android.app.Activity
import android.webkit.JavascriptInterface

/** The "android" object HtmlWebActivity gives its pages. */
open class InteractiveHtmlWeb(val activity: Activity) {

    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }
}

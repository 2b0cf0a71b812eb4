/*
 * Hosts a WebView page given by the URL extra, with JavaScript, DOM storage and an
 * InteractiveHtmlWeb exposed to the page as android. Links with other schemes leave the WebView
 * for the system, and load progress drives a progress bar. The page's own title fills in when
 * TITLE_NAME is empty, and back steps through web history before closing. The class is open, so
 * subclasses such as CustomerServiceActivity reuse it by filling the same extras.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.web

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import kotlinx.android.synthetic.main.activity_html_web.*

/**
 * An H5 page: extras TITLE_NAME (title, or the page's own title when empty) and URL.
 */
open class HtmlWebActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val TITLE_NAME = "TITLE_NAME"
        const val URL = "URL"
        const val WEB_BACK_RESULT_CODE = 0x2101

        @JvmStatic
        fun startActivity(context: Context, titleName: String, url: String) {
            context.startActivity(Intent(context, HtmlWebActivity::class.java)
                    .putExtra(TITLE_NAME, titleName).putExtra(URL, url))
        }
    }

    // Public and lateinit so subclasses can configure the bridge; it exists only after
    // initializationActivity has run.
    lateinit var interactiveHtmlWeb: InteractiveHtmlWeb

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView(): Int = R.layout.activity_html_web

    override fun initializationActivity(savedInstanceState: Bundle?) {
        val titleName = intent.getStringExtra(TITLE_NAME) ?: ""
        title_text.text = titleName
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        interactiveHtmlWeb = InteractiveHtmlWeb(this)
        web_view.addJavascriptInterface(interactiveHtmlWeb, "android")
        web_view.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // http and https stay in the WebView; any other scheme, such as tel:, is offered
                // to another app, and an address that no app can open is only logged.
                if (url.startsWith("http")) return false
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
        web_view.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                web_progress.progress = newProgress
                // The bar hides once loading reaches 100 and shows again when a new load reports
                // less.
                web_progress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, t: String?) {
                // A given title always wins; a reported title starting with http is skipped so an
                // address does not show as the title.
                if (titleName.isEmpty() && t != null && !t.startsWith("http")) title_text.text = t
            }
        }
        // With no URL extra the page stays blank.
        intent.getStringExtra(URL)?.let { web_view.loadUrl(it) }
    }

    override fun initViewClickListeners() {
        back_btn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.back_btn) onBackPressed()
    }

    override fun onBackPressed() {
        // Back goes through the page's history first and leaves the activity only when there is no
        // history.
        if (web_view.canGoBack()) web_view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        web_view.destroy()
        super.onDestroy()
    }
}

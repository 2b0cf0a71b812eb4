/*
 * Shows a spreadsheet in a WebView by wrapping its address in a public online Office document
 * viewer, and lets the user share the raw file link. initializationActivity configures the WebView
 * together with its progress and error clients. The presenter supplies the file address through
 * onLoadUrl, which stores it in excelUrl and starts the load. The share button does nothing until
 * excelUrl is set, and builds its title from the class name and time extras passed to
 * startActivity. Share results coming back through onActivityResult are handed to ShareUtile.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.RequiresApi

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.PreviewExcelWebPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.PreviewExcelWebView

class PreviewExcelWebActivity : BaseActivity<PreviewExcelWebPresenter>(), PreviewExcelWebView {

    override fun initView(): Int {
        return R.layout.activity_preview_excel_web
    }

    public override fun initViewClickListeners() {
        findViewById<ImageView>(R.id.back_img_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.recruit_text_close_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.right_img_btn).setOnClickListener(this)
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        initweb_View()
    }

    /**
     * Stays empty until onLoadUrl runs; the share action checks for that.
     */
    var excelUrl: String = ""
    override fun onLoadUrl(url: String) {
        excelUrl = url
        // Uri.encode leaves ':' and '/' unchanged but escapes other reserved characters. For
        // example, a file address ending in 'a b.xlsx?v=1' becomes 'a%20b.xlsx%3Fv%3D1', so the
        // file's own query cannot spill into the viewer's src parameter.
        findViewById<WebView>(R.id.web_View).loadUrl("https://view.officeapps.live.com/op/view.aspx?src="+Uri.encode(url, ":/"))
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected fun initweb_View() {
        // Takes focus so the page can receive touch and key input.
        findViewById<WebView>(R.id.web_View).requestFocusFromTouch()
        findViewById<WebView>(R.id.web_View).settings.domStorageEnabled = true

        //设置此属性，可任意比例缩放
        findViewById<WebView>(R.id.web_View).settings.useWideViewPort = true

        // Together with the wide viewport setting, this opens the page zoomed out to fit the
        // screen width.
        findViewById<WebView>(R.id.web_View).settings.loadWithOverviewMode = true

        //声明WebView支持缩放
        findViewById<WebView>(R.id.web_View).settings.setDisplayZoomControls(true);//设置此属性，可以控制页面缩放
        findViewById<WebView>(R.id.web_View).settings.setSupportZoom(true)

        //是否自动加载图片
        findViewById<WebView>(R.id.web_View).settings.loadsImagesAutomatically = true

        // 用于设置webview访问文件数据
        findViewById<WebView>(R.id.web_View).getSettings().setAllowFileAccess(true)

        // 设置播放
        findViewById<WebView>(R.id.web_View).getSettings().setPluginState(
            WebSettings.PluginState.ON
        )

        findViewById<WebView>(R.id.web_View).getSettings().setDefaultTextEncodingName("utf-8")
        findViewById<WebView>(R.id.web_View).getSettings().setJavaScriptEnabled(true)

        // The progress bar tracks loading progress. It is hidden only when progress reaches 100
        // and is shown again for any lower value.
        findViewById<WebView>(R.id.web_View).setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.progressBar).setProgress(newProgress)
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.progressBar).setVisibility(
                        View.GONE
                    )
                } else {
                    findViewById<ProgressBar>(R.id.progressBar).setVisibility(
                        View.VISIBLE
                    )
                }
            }
        })
        // Only failures of the main document trigger a toast; failed images, scripts or other
        // sub-resources pass silently. This overload exists from API 23, as the annotation marks.
        findViewById<WebView>(R.id.web_View).setWebViewClient(object : WebViewClient() {
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                if (request.isForMainFrame) {
                    showToast("加载失败")
                }
            }
        })

        findViewById<WebView>(R.id.web_View).getSettings().setAllowFileAccessFromFileURLs(true)
        findViewById<WebView>(R.id.web_View).getSettings().setJavaScriptCanOpenWindowsAutomatically(false) //不允许JS通过window.open自动打开窗口
        findViewById<WebView>(R.id.web_View).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE) //不读取缓存

    }

    override fun iPresenter(): PreviewExcelWebPresenter {
        return PreviewExcelWebPresenter(this)
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        // The back icon and the close text both leave the screen through onBackPressed.
        if (v == findViewById<ImageView>(R.id.back_img_btn) ||
            v == findViewById<TextView>(R.id.recruit_text_close_btn)
        ) {
            onBackPressed()
        } else if (v == findViewById<ImageView>(R.id.right_img_btn)) {
            // Shares only after onLoadUrl has stored a link. The title is the CLASS_NAME extra,
            // then '班', then one more than getMonth of the TIME extra, then '月儿童出勤登记表'. The link
            // shared is the file address itself, not the viewer page.
            if (!TextUtils.isEmpty(excelUrl)) {
                ShareUtile.shareNew(
                    this,
                    getIntent().getStringExtra(CLASS_NAME) + "班${DateTimeFromatUtil.getMonth(getIntent().getStringExtra(TIME)) + 1}月儿童出勤登记表", null, "    ",
                    excelUrl, null
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to ShareUtile so a share flow started in onClick can
        // complete.
        ShareUtile.onActivityResult(
                    this ,
            requestCode,
            resultCode,
            data)
    }


    companion object {

        val CLASS_NAME = "CLASS_NAME"
        val CLASS_ID = "CLASS_ID"
        val TIME = "TIME"
        /**
         * Packs the class name, class id and time as extras; CLASS_NAME and TIME are read back to
         * build the share title.
         */
        fun startActivity(context: Context, className: String, classId: Int, time: String) {
            var intent: Intent = Intent(context, PreviewExcelWebActivity::class.java)
            intent.putExtra(CLASS_NAME, className)
            intent.putExtra(CLASS_ID, classId)
            intent.putExtra(TIME, time)
            context.startActivity(intent)
        }
    }

}

/*
 * Wires the app's Application lifecycle callbacks into shared library setup. attachBaseContext
 * hands the base context to ApplicationHelper. onCreate then, in this order, turns on SLogger,
 * sets up immersive display and the default font, installs the default image loader and registers
 * the custom widget parsers. Crash report setup is kept apart in onDelayInitialize, and the
 * remaining callbacks are left empty.
 */
package com.drabedex.app.teacher.app

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import com.library.app.appbase.ApplicationHelper
import com.library.app.image.loader.ext.ImageConfigurators
import com.library.app.image.loader.ext.ImageLoaders
import com.library.app.image.loader.glide.configurator.GlideConfigurator
import com.library.app.logger.SLogger
import com.scott.xwidget.XWidgetParser
import com.scott.xwidget.parser.XButtonParser2
import com.scott.xwidget.parser.XCheckBoxParser2
import com.scott.xwidget.parser.XConstraintLayoutParser2
import com.scott.xwidget.parser.XEditTextParser2
import com.scott.xwidget.parser.XFrameLayoutParser2
import com.scott.xwidget.parser.XImageButtonParser2
import com.scott.xwidget.parser.XImageViewParser2
import com.scott.xwidget.parser.XLinearLayoutParser2
import com.scott.xwidget.parser.XRadioButtonParser2
import com.scott.xwidget.parser.XRelativeLayoutParser2
import com.scott.xwidget.parser.XTextViewParser2
import com.scott.xwidget.parser.XViewParser2
import com.scott.xwidget.widget.XButton
import com.scott.xwidget.widget.XCheckBox
import com.scott.xwidget.widget.XConstraintLayout
import com.scott.xwidget.widget.XEditText
import com.scott.xwidget.widget.XFrameLayout
import com.scott.xwidget.widget.XImageButton
import com.scott.xwidget.widget.XImageView
import com.scott.xwidget.widget.XLinearLayout
import com.scott.xwidget.widget.XRadioButton
import com.scott.xwidget.widget.XRelativeLayout
import com.scott.xwidget.widget.XTextView
import com.scott.xwidget.widget.XView
import com.drabedex.app.teacher.R

/**
 * Implements ApplicationDelegate, so each override runs only when the hosting code forwards the
 * matching Application callback along with the app instance.
 */
class ApplicationDelegate2021 : ApplicationDelegate {
    override fun attachBaseContext(app: Application, base: Context) {
        ApplicationHelper.attachBaseContext(base)
    }

    override fun onCreate(app: Application) {
        SLogger.setEnabled(true)
        SLogger.setTag("Retrofit2.0")
        ApplicationHelper.initImmersive()
        ApplicationHelper.initCustomFont(null)
        // The default loader uses the colorImagePlaceHolder resource as its placeholder. The as
        // cast throws ClassCastException if drawableCrossFade returns anything that is not a
        // GlideConfigurator.
        ImageLoaders.initDef(
            R.color.colorImagePlaceHolder,
            ImageConfigurators.drawableCrossFade() as GlideConfigurator
        )

        // 初始化自定义控件
        initXWidgets()
    }

    override fun onDelayInitialize(app: Application) {
        // Passes the app and an id string to initBuglyReport, keeping crash report setup out of
        // onCreate.
        ApplicationHelper.initBuglyReport(app, "YOUR_BUGLY_APP_ID")
    }

    /**
     * 在此添加所有解析器
     */
    private fun initXWidgets() {
        // Each call pairs one X widget class with a new parser instance, and twelve widget types
        // are registered this way. A widget class with no line here gets no parser from this
        // delegate.
        XWidgetParser.addParser(XButton::class.java, XButtonParser2())
        XWidgetParser.addParser(XCheckBox::class.java, XCheckBoxParser2())
        XWidgetParser.addParser(XConstraintLayout::class.java, XConstraintLayoutParser2())
        XWidgetParser.addParser(XEditText::class.java, XEditTextParser2())
        XWidgetParser.addParser(XFrameLayout::class.java, XFrameLayoutParser2())
        XWidgetParser.addParser(XImageButton::class.java, XImageButtonParser2())
        XWidgetParser.addParser(XImageView::class.java, XImageViewParser2())
        XWidgetParser.addParser(XLinearLayout::class.java, XLinearLayoutParser2())
        XWidgetParser.addParser(XRadioButton::class.java, XRadioButtonParser2())
        XWidgetParser.addParser(XRelativeLayout::class.java, XRelativeLayoutParser2())
        XWidgetParser.addParser(XTextView::class.java, XTextViewParser2())
        XWidgetParser.addParser(XView::class.java, XViewParser2())
    }

    override fun onTerminate(app: Application) {

    }

    override fun onTrimMemory(app: Application, level: Int) {

    }

    override fun onLowMemory(app: Application) {

    }

    override fun onConfigurationChanged(app: Application, newConfig: Configuration) {

    }
}

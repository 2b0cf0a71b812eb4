/*
 * Opens a static tips screen built only from its layout, with no presenter and no intent extras.
 * Setup only sets the status bar mode.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

class AiHomeTipsCourseActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    /**
     * Returns null, so this screen has no presenter to call.
     */
    override fun iPresenter(): BaseIPresenter<BaseIView>? {
        return null
    }

    override fun initView(): Int {
        return R.layout.activity_ai_home_tips_course
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
    }

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AiHomeTipsCourseActivity::class.java))
        }

    }
}

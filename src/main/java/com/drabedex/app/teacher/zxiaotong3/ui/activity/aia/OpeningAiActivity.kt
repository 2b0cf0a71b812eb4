/*
 * Explains why AI cannot be opened yet and sends the user on. MODE 1 leads to creating an
 * institution in CompileSchoolIFActivity; any other mode leads to MySchoolActivity. Before
 * leaving, the screen raises the IS_AUTO_OPENED_AI flag, which lives in the companion object for
 * the whole process, and then finishes itself.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity
import com.drabedex.app.teacher.my.r2_0.MySchoolActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

/**
 * Opening AI needs a certified institution. Mode 1 (no institution): create one; mode 2 (not certified):
 * certify it. Either way IS_AUTO_OPENED_AI asks the certification to open AI at once.
 */
class OpeningAiActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val SCHOOL_ID = "SCHOOL_ID"
        const val MODE = "MODE"

        /** The certification sent from here should also open AI (autoAi = 1). */
        var IS_AUTO_OPENED_AI = false

        fun startActivity(context: Context, schoolId: Int, mode: Int) {
            context.startActivity(Intent(context, OpeningAiActivity::class.java).putExtra(SCHOOL_ID, schoolId).putExtra(MODE, mode))
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_opening_ai

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // MODE defaults to 2, so a missing extra or any value other than 1 takes the certification
        // path.
        val create = intent.getIntExtra(MODE, 2) == 1
        findViewById<TextView>(R.id.tv_title).text = "开通AI"
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.opening_tip_text).text =
            if (create) "您还没有机构，创建机构并完成认证后即可开通AI。" else "您的机构还未认证，完成认证后即可开通AI。"
        findViewById<TextView>(R.id.opening_btn).apply {
            text = if (create) "创建机构" else "去认证"
            setOnClickListener {
                // The flag is set before startActivity so the next screen can already see it;
                // nothing in this class clears it.
                IS_AUTO_OPENED_AI = true
                startActivity(if (create) Intent(this@OpeningAiActivity, CompileSchoolIFActivity::class.java).putExtra("NEWLY_CREATE", true)
                else Intent(this@OpeningAiActivity, MySchoolActivity::class.java))
                // finish removes this screen, so pressing back from the next screen does not
                // return here.
                finish()
            }
        }
    }
}

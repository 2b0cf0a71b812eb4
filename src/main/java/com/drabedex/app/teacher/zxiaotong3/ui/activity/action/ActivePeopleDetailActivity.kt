/*
 * A screen with no presenter: it sets the title and writes the level passed to startActivity into
 * level_text.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

/** 活跃等级: the institution's activity level (extra SCHOOL_GRADE) and how levels are earned. */
class ActivePeopleDetailActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val SCHOOL_GRADE = "SCHOOL_GRADE"

        fun startActivity(context: Context, schoolGrade: String?) {
            // schoolGrade may be null and is put into the intent as it is.
            context.startActivity(Intent(context, ActivePeopleDetailActivity::class.java).putExtra(SCHOOL_GRADE, schoolGrade))
        }
    }

    /**
     * Returns null because this screen has no presenter.
     */
    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_active_people_detail

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        findViewById<ThemeStatusBarView>(R.id.status_bar).setTitleName("活跃等级")
        // The level gets the 级 suffix, so "3" shows as 3级, and a null or missing extra shows 0级.
        findViewById<TextView>(R.id.level_text).text = (intent.getStringExtra(SCHOOL_GRADE) ?: "0") + "级"
    }
}

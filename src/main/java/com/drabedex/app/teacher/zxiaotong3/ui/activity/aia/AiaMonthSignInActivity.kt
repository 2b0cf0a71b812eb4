/*
 * Shows monthly sign-in data with one AiaMonthDataFragment tab per class under a shared month
 * selector. The classes come straight from the intent, or findClass receives them from the
 * presenter when only a school id was passed. findClass builds the tabs and then steps the month
 * back once, so the first month shown is the one before the current month. The previous and next
 * buttons move currentDate and push that same Calendar to every fragment through settimeNet.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.adapter.FragmentViewPagerAdapter
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SafeClassEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiaMonthSignInPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiaMonthDataFragment
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaMonthSignInView

import kotlinx.android.synthetic.main.activity_aia_month_signin.*

import java.util.ArrayList
import java.util.Calendar

class AiaMonthSignInActivity : BaseActivity<AiaMonthSignInPresenter>(), AiaMonthSignInView {
    companion object {
        val CLASS_ENTITY = "CLASS_ENTITY"
        val SCHOOL_ID = "SCHOOL_ID"

        /**
         * This entry point takes a ready class list and skips the presenter lookup.
         */
        fun startActivity(context: Context, classEntity: ArrayList<SafeClassEntity>) {
            val intent = Intent(context, AiaMonthSignInActivity::class.java)
            intent.putParcelableArrayListExtra(CLASS_ENTITY, classEntity)
            context.startActivity(intent)
        }

        /**
         * This entry point passes only a school id; the presenter then loads the classes, and an
         * analytics event is recorded first.
         */
        fun startActivity(context: Context, schoolId: Int) {
            MobclickAgent.onEvent(context, "FIND_CLICK_34")
            val intent = Intent(context, AiaMonthSignInActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            context.startActivity(intent)
        }
    }

    /**
     * Starts at the current moment. monthChange changes this one object in place, and every
     * fragment receives this same instance.
     */
    private var currentDate: Calendar = Calendar.getInstance()
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()

    override fun initView(): Int {
        return R.layout.activity_aia_month_signin
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        val classEntity = intent.getParcelableArrayListExtra<SafeClassEntity>(CLASS_ENTITY)
        // Any passed list, even an empty one, skips the presenter; an empty list yields no tabs.
        if (classEntity != null) {
            findClass(classEntity)
        } else {
            presenter.findSchoolClass(intent.getIntExtra(SCHOOL_ID, 0))
        }
    }

    /**
     * Each class adds one title and one fragment at the same index, which keeps tab labels aligned
     * with pages.
     */
    override fun findClass(classss: ArrayList<SafeClassEntity>) {
        for (entity in classss) {
            titles.add(entity.className)
            fragments.add(AiaMonthDataFragment.instance(entity.classId, entity.className))
        }

        montt_page.adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, titles)
        // Keeps one neighbouring class page alive on each side.
        montt_page.offscreenPageLimit = 1
        tab_month_fragment.setupWithViewPager(montt_page)
        tab_month_fragment.tabMode = TabLayout.MODE_SCROLLABLE
        monthChange(false)

    }


    override fun iPresenter(): AiaMonthSignInPresenter {
        return AiaMonthSignInPresenter(this)
    }

    override fun onClick(v: View?) {
        // The base handling runs first for every click before the button checks below.
        super.onClick(v)
        if (v == back_btn) {
            onBackPressed()
        } else if (v == previous_btn) {
            monthChange(false)
        } else if (v == next_btn) {
            monthChange(true)
        }
    }

    /**
     * true moves one month forward and false one month back; backward steps have no lower limit.
     */
    private fun monthChange(append: Boolean) {
        if (append) {
            currentDate.add(Calendar.MONTH, 1)
            // Only months before the current one can be shown
            val now = Calendar.getInstance()
            // Year*12+month turns a date into a single month count. In the same year, with
            // currentDate at month 4 and now at month 5, a forward step gives 5 >= 5, so the step
            // is undone and nothing refreshes.
            val nowTime = now.get(Calendar.YEAR) * 12L + now.get(Calendar.MONTH)
            val currentTime = currentDate.get(Calendar.YEAR) * 12L + currentDate.get(Calendar.MONTH)
            if (currentTime >= nowTime) {
                currentDate.add(Calendar.MONTH, -1)
                return
            }
        } else {
            currentDate.add(Calendar.MONTH, -1)
        }
        // Calendar months are zero-based, hence the +1 in the label.
        date_text.text = "${currentDate.get(Calendar.YEAR)}年${currentDate.get(Calendar.MONTH) + 1}月"
        // The cast holds because findClass adds only AiaMonthDataFragment instances.
        for (fragment in fragments) {
            (fragment as AiaMonthDataFragment).settimeNet(currentDate)
        }
    }

    override fun initViewClickListeners() {
        back_btn.setOnClickListener(this)
        previous_btn.setOnClickListener(this)
        next_btn.setOnClickListener(this)

    }
}

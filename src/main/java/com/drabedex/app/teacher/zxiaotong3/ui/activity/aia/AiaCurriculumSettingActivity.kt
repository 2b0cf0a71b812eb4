/*
 * Shows a class's weekly timetable as seven day pages in a ViewPager, one AiaSyllabusFragment per
 * day, and puts a marker under today's day tab. The class id and an optional class name come from
 * the intent. The presenter's findCurriculum load answers through the view callbacks
 * getCurriculum, classNames and findTodaySetting. The same load is started on setup, by each day
 * fragment's callback, and by a returned result with request code 1542, so every reload refreshes
 * all seven fragments together.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import com.umeng.analytics.MobclickAgent
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.adapter.FragmentViewPagerAdapter
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiaCurriculumSettingPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia.AiaSyllabusFragment
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaCurriculumSettingView

import kotlinx.android.synthetic.main.activity_aia_curriculum_setting.*

import java.util.ArrayList
import java.util.Date

class AiaCurriculumSettingActivity : BaseActivity<AiaCurriculumSettingPresenter>(), AiaCurriculumSettingView {

    companion object {
        val INTENT_CLASSID = "INTENT_CLASSID"
        val INTENT_CLASS_NAME = "INTENT_CLASS_NAME"

        /**
         * className may be null; the title then comes from the presenter through classNames.
         */
        fun startActivity(context: Context, classId: Int, className: String?) {
            val intent = Intent(context, AiaCurriculumSettingActivity::class.java)
            intent.putExtra(INTENT_CLASSID, classId)
            intent.putExtra(INTENT_CLASS_NAME, className)
            context.startActivity(intent)
        }
    }

    /**
     * The seven day-tab containers in page order, so index i belongs to page i; chooseWeekDay
     * needs it filled first.
     */
    lateinit var weekTags: Array<ViewGroup>

    /**
     * Holds exactly seven fragments, built once in initializationActivity; getCurriculum relies on
     * this count and order.
     */
    val fragments = ArrayList<Fragment>()

    override fun initView(): Int {
        return R.layout.activity_aia_curriculum_setting
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // A missing class id falls back to 0 for this load.
        presenter.findCurriculum(intent.getIntExtra(INTENT_CLASSID, 0))
        // A name from the intent wins; when it is empty, the title waits for classNames.
        if (!TextUtils.isEmpty(intent.getStringExtra(INTENT_CLASS_NAME)))
            status_bar.setTitleName(intent.getStringExtra(INTENT_CLASS_NAME))
        weekTags = arrayOf(
                week_tag_1,
                week_tag_2,
                week_tag_3,
                week_tag_4,
                week_tag_5,
                week_tag_6,
                week_tag_7
        )

        // Day numbers passed to the fragments run from 1 to 7, while list and page indices run
        // from 0 to 6.
        for (i in 1 .. 7) {
            fragments.add(
                    AiaSyllabusFragment.instance(intent.getIntExtra(INTENT_CLASSID, -1), i) {
                        presenter.findCurriculum(intent.getIntExtra(INTENT_CLASSID, 0))
                    }
            )
        }

        cu_pager.adapter = FragmentViewPagerAdapter(supportFragmentManager, fragments, arrayListOf("一", "二", "三", "四", "五", "六", "天"))
        // Keeps two pages on each side of the visible day alive, so nearby days are not rebuilt on
        // swipe.
        cu_pager.offscreenPageLimit = 2
        indicator.setViewPager(cu_pager)
        chooseWeekDay(DateTimeFromatUtil.getWeek(Date()))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1542 triggers a reload; resultCode and data are not checked.
        if (1542 == requestCode) {
            presenter.findCurriculum(intent.getIntExtra(INTENT_CLASSID, 0))
        }
    }

    /**
     * Expects cus to hold at least seven day lists in page order; list i goes to fragment i.
     */
    override fun getCurriculum(cus: ArrayList<List<CourseEntity>>) {
        for (i in 0..6) {
            (fragments.get(i) as AiaSyllabusFragment).setData(cus.get(i) as ArrayList<CourseEntity>)
        }
    }

    override fun classNames(name: String) {
        // Uses the same check as initializationActivity, so a name from the intent is never
        // replaced.
        if (TextUtils.isEmpty(intent.getStringExtra(INTENT_CLASS_NAME)))
            status_bar.setTitleName(name)
    }

    /**
     * Expects week in 1..7. For week 3, the dot goes under weekTags[2] and page 2 is shown. The
     * size 15 and margin 14 are raw pixel values.
     */
    private fun chooseWeekDay(week: Int) {
        val view = View(this)
        val params = RelativeLayout.LayoutParams(15, 15)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.bottomMargin = 14
        view.layoutParams = params
        view.setBackgroundResource(R.drawable.shape_yellow_sopt)
        weekTags[week - 1].addView(view)
        cu_pager.currentItem = week - 1
    }

    override fun findTodaySetting(isSetting: Boolean) {
        // The label depends on whether today already has a setting.
        setting_tag_text.setText(if (isSetting) "修改" else "设置")
    }

    override fun iPresenter(): AiaCurriculumSettingPresenter {
        return AiaCurriculumSettingPresenter(this)
    }

    override fun initViewClickListeners() {
        today_setting_btn.setOnClickListener(this)
        // The status bar's right button opens the timetable preview for the same class.
        status_bar.setRightBtnClickListener {
            PreviewTimetableActivity.startActivity(this, intent.getIntExtra(INTENT_CLASSID, 0))
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            today_setting_btn -> {
                AiaOneDayTimeLineActivity.startActivity(this, intent.getIntExtra(INTENT_CLASSID, 0))
                MobclickAgent.onEvent(this, "FIND_CLICK_8")
            }
        }
    }
}

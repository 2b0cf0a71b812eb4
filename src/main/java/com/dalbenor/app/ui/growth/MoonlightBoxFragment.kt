/*
 * Shows a student's photo data as a two-page pager (year and month views), with a horizontal month
 * picker, a year stepper and a row of yearly album entries. updateStudent is the entry point: it
 * stores the student in the arguments, rebuilds the album entries, asks the presenter which years
 * have images, and recreates both data pages; onActivityCreated replays it for a student restored
 * from the arguments. Year and month clicks change currentYears and the adapter's selection, then
 * call net on the matching page with a "year-month" key and publish the pair through
 * selectedYearAndMonth. onEvent marks which yearly entries have photos, and the page-change
 * listener swaps the month list and the year stepper.
 */
package com.dalbenor.app.ui.growth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.library.app.adapter.impl.SimpleAdapter
import com.library.app.adapter.utils.ItemClickListeners
import com.library.app.utils.ViewUtils
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.IntAndInt
import com.drabedex.app.teacher.data.entity.StringAndBoolean
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.dalbenor.app.base.BaseFragment
import com.dalbenor.app.event.BabyInfoEvent
import com.dalbenor.app.module.bean.response.SelectImgIsHaveResponse
import com.dalbenor.app.presenter.growth.HomepageGrowthPresenter
import com.dalbenor.app.ui.activity.home.YearMoonActivity
import com.dalbenor.app.ui.adapter.BoxMonthChooseAdapter
import com.dalbenor.app.ui.common.viewpager.RemovablePageFragmentAdapter
import com.dalbenor.app.ui.fragment.home.MoonlightBoxDataShowFragment
import com.dalbenor.app.view.home.MoonlightBoxView
import kotlinx.android.synthetic.main.fragment_moonlight_box.*
import java.util.Calendar
import java.util.Date

class MoonlightBoxFragment : BaseFragment<HomepageGrowthPresenter>(), MoonlightBoxView {

    /**
     * Pager positions of the two data pages. With 0 and 1, the yearPageIndex > monthPageIndex
     * branches in updateStudent are not taken, so the YEAR page comes first and the tab titles
     * follow that order.
     */
    private var yearPageIndex: Int = 0
    private val monthPageIndex: Int = 1

    private var student: BabyInfoEvent? = null

    /**
     * Holds the two data-show pages, which are rebuilt on each updateStudent; it stays empty until
     * a student is set, and hasValidStudentData relies on that.
     */
    private val vipTypsPage = ArrayList<Fragment>()
    /**
     * One entry per year, whose str is the year text and whose flag records whether onEvent
     * reported photos for that year.
     */
    private var annualAlbumEntries: ArrayList<StringAndBoolean>? = null
    private var annualAlbumEntriesAdapter: SimpleAdapter? = null
    /**
     * Date.year counts from 1900, so adding 1900 gives the calendar year; this is the year shown
     * in year_text and used for month requests.
     */
    private var currentYears = Date().year + 1900
    private lateinit var boxMonthChooseAdapter: BoxMonthChooseAdapter

    private val _monthListVisibleStatus = MutableLiveData<Boolean>()
    private val _selectedYearAndMonth = MutableLiveData<IntAndInt>()
    val selectedYearAndMonth: LiveData<IntAndInt>
        get() = _selectedYearAndMonth
    val monthListVisibleStatus: LiveData<Boolean>
        get() = _monthListVisibleStatus
    /**
     * chosenYear and chosenMonth read the month adapter's own state, so they match whatever
     * updateStudent, the month click or the year change last stored there.
     */
    val chosenYear: Int
        get() = boxMonthChooseAdapter.chosenYear

    val chosenMonth: Int
        get() = boxMonthChooseAdapter.chooseIndex

    /**
     * 相册说明提示dailog
     */
    private lateinit var albumHelpDialog: TipsDialog

    /**
     * 月光宝盒提示Dialog
     */
    private lateinit var moonHelpDialog: TipsDialog

    override fun initializationFragment(savedInstanceState: Bundle?) {
        // Must run before the views are set up so that onActivityCreated can call updateStudent
        // with a student saved in the arguments earlier.
        restoreStudent()

        val context = this.context!!
        albumHelpDialog = TipsDialog(context)
        albumHelpDialog.setContentText("普通用户，照片系统默认保存365天，请及时下载保存")
        albumHelpDialog.cancelBtnHidden()

        moonHelpDialog = TipsDialog(context)
        moonHelpDialog.setContentText("仅供开通AI的幼儿园")
        moonHelpDialog.cancelBtnHidden()

        initMonthList()
        initViewPager()
        initAnnualPhotoAlbumEntries()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        student?.let {
            updateStudent(it, true)
        }
    }

    private fun initAnnualPhotoAlbumEntries() {
        // Swaps the horizontal scroll container for the RecyclerView; the entry list is rebuilt
        // from scratch each time, so all flags start false until onEvent runs.
        ViewUtils.gone(hsc_annual_album_entries)
        ViewUtils.visible(rv_annual_album_entries)
        rv_annual_album_entries.layoutManager =
            LinearLayoutManager(rv_annual_album_entries.context, LinearLayoutManager.HORIZONTAL, false)
        annualAlbumEntries = ArrayList()
        val end = Calendar.getInstance().get(Calendar.YEAR)
        // Builds the years from 2019 up to and including the current year, so the entry count
        // grows by one each calendar year.
        for (i in 2019..end) {
            annualAlbumEntries!!.add(StringAndBoolean(i.toString(), false))
        }

        annualAlbumEntriesAdapter = SimpleAdapter()
        annualAlbumEntriesAdapter!!.setList(annualAlbumEntries)


        annualAlbumEntriesAdapter!!.setItemContract(AnnualPhotoAlbumEntryContract())
        // The checks run in order: a non-VIP student gets a toast, a year without photos gets
        // another, and only then does a missing student or an empty page list stop the click
        // silently.
        annualAlbumEntriesAdapter!!.setItemSharedInfo(ItemClickListeners.Builder().click { _, view, i ->
            if (student != null) {
                if (!(student as BabyInfoEvent).isCurrentDayVip) {
                    ToastUtile.showText(context, getString(R.string.vip_user_vip))
                    return@click
                }
            }

            // A null list or a null entry counts as no photo, because the comparison with true
            // fails.
            val hasPhoto = annualAlbumEntries?.get(i)?.flag == true
            if (!hasPhoto) {
                ToastUtile.showText(context, "没有照片")
                return@click
            }

            if (!hasValidStudentData()) {
                return@click
            }

            val s = annualAlbumEntries?.get(i)?.str
            if (s.isNullOrEmpty()) {
                return@click
            }

            // Opens the yearly album with the student's id, name and the year string of the tapped
            // entry.
            YearMoonActivity.startActivity(view.context, student!!.id.toString(), student!!.childName, s)
        }.build())
        rv_annual_album_entries.adapter = annualAlbumEntriesAdapter
    }

    private fun initMonthList() {
        month_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        month_list.isNestedScrollingEnabled = false
        // Thirteen placeholder items: position 0 is never selectable, so positions 1 to 12 line up
        // with month numbers.
        boxMonthChooseAdapter = BoxMonthChooseAdapter(getMonths(13))
        month_list.adapter = boxMonthChooseAdapter
        boxMonthChooseAdapter.setOnItemClickListener { _, _, position ->
            if (!hasValidStudentData()) {
                return@setOnItemClickListener
            }

            // Position 0 is the unused slot, so taps on it are ignored.
            if (position == 0) {
                return@setOnItemClickListener
            }

            // Re-tapping the month that is already chosen does nothing, which avoids a repeat
            // request.
            if (boxMonthChooseAdapter.chooseIndex != position) {
                boxMonthChooseAdapter.chooseIndex = position

                // Pads to two digits: position 3 gives "03", so the month page gets "<year>-03",
                // while 11 stays "11".
                val monthTimeStr = if (position < 10) {
                    "0" + position
                } else {
                    position.toString()
                }

                (vipTypsPage[monthPageIndex] as MoonlightBoxDataShowFragment).net("$currentYears-$monthTimeStr")
                _selectedYearAndMonth.value = IntAndInt(currentYears, position)
            }
        }

        // Both pickers start hidden; updateStudent and the page-change listener decide which one
        // to show.
        ViewUtils.gone(month_list)
        ViewUtils.gone(year_choose)

        // Publishes whatever year and month the adapter holds by default, so observers have a
        // value before any student is loaded.
        _selectedYearAndMonth.value = IntAndInt(chosenYear, chosenMonth)
    }

    private fun getMonths(size: Int): ArrayList<String> {
        val list = ArrayList<String>()
        for (i in 0 until size) {
            list.add("")
        }
        return list
    }

    private fun hasValidStudentData(): Boolean {
        // True only after updateStudent has created pages for a non-null student; click handlers
        // use it to avoid indexing into an empty page list.
        return student != null && !vipTypsPage.isEmpty()
    }

    private fun initViewPager() {
        data_show_page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The month page shows the month list and hides the year stepper; every other page
            // does the reverse. The state is also published for observers.
            override fun onPageSelected(position: Int) {
                if (position == monthPageIndex) {
                    month_list.visibility = View.VISIBLE
                    year_choose.visibility = View.GONE
                    _monthListVisibleStatus.value = true
                } else {
                    month_list.visibility = View.GONE
                    year_choose.visibility = View.VISIBLE
                    _monthListVisibleStatus.value = false
                }
            }

        })
    }

    fun updateStudent(student: BabyInfoEvent?, resetYearAndMonth: Boolean) {
        // Saves before the isAdded check, so a student passed to a fragment that is not yet
        // attached is still picked up later by restoreStudent.
        saveStudent(student)
        if (!isAdded) return

        if (student != null) {
            //初始化数据
            initAnnualPhotoAlbumEntries()
            presenter?.selectImagesHave(student.id)
        }

        // Old pages are dropped even when student is null, which leaves the pager empty.
        vipTypsPage.clear()

        if (student != null) {
            if (yearPageIndex > monthPageIndex) {
                // Each page reports its measured height back through changePageHeight, so the
                // pager resizes to fit its content.
                vipTypsPage.add(MoonlightBoxDataShowFragment.instance(MoonlightBoxDataShowFragment.TypeMode.MONTH, student)
                    .addAppendHeightMeasure {
                        changePageHeight(
                            it
                        )
                    })
                vipTypsPage.add(MoonlightBoxDataShowFragment.instance(MoonlightBoxDataShowFragment.TypeMode.YEAR, student)
                    .addAppendHeightMeasure {
                        changePageHeight(
                            it
                        )
                    })
            } else {
                vipTypsPage.add(MoonlightBoxDataShowFragment.instance(MoonlightBoxDataShowFragment.TypeMode.YEAR, student)
                    .addAppendHeightMeasure {
                        changePageHeight(
                            it
                        )
                    })
                vipTypsPage.add(MoonlightBoxDataShowFragment.instance(MoonlightBoxDataShowFragment.TypeMode.MONTH, student)
                    .addAppendHeightMeasure {
                        changePageHeight(
                            it
                        )
                    })
            }
        }
        // Lets the previous adapter remove its fragments from the pager before a new adapter with
        // fresh fragments is installed.
        if (data_show_page.adapter != null && data_show_page.adapter is RemovablePageFragmentAdapter) {
            (data_show_page.adapter as RemovablePageFragmentAdapter).clear(data_show_page)
        }

        data_show_page.adapter = RemovablePageFragmentAdapter(childFragmentManager, vipTypsPage)

        if (yearPageIndex > monthPageIndex) {
            tab_bar.setViewPager(data_show_page, arrayOf("    月度    ", "    年度    "))
        } else {
            tab_bar.setViewPager(data_show_page, arrayOf("    年度    ", "    月度    "))
        }

        // Syncs the pickers with whichever page is current after the adapter swap, because
        // onPageSelected may not fire for the existing position.
        if (data_show_page.currentItem == monthPageIndex) {
            ViewUtils.gone(year_choose)
            ViewUtils.visible(month_list)
        } else {
            ViewUtils.gone(month_list)
            ViewUtils.visible(year_choose)
        }

        if (resetYearAndMonth) {
            // Date.month is zero-based, so adding 1 gives 1 to 12, matching the month-list
            // positions.
            val currentMonth = Date().month + 1
            boxMonthChooseAdapter.chooseIndex = currentMonth
            month_list.scrollToPosition(currentMonth)
            currentYears = Date().year + 1900
            boxMonthChooseAdapter.chosenYear = currentYears
            // After a reset the shown year is the current one, so going forward is hidden and
            // going back is allowed.
            before_year_btn.visibility = View.VISIBLE
            next_year_btn.visibility = View.INVISIBLE
            year_text.text = "${currentYears.toString()}年"

            _selectedYearAndMonth.value = IntAndInt(chosenYear, chosenMonth)
        }


        // The VIP badge is hidden only for a school VIP student and shown when there is no
        // student.
        if (student != null){
            if(student.isCurrentDaySchoolVip){
                iv_member_vip.visibility = View.INVISIBLE
            }else {
                iv_member_vip.visibility = View.VISIBLE
            }
        }else {
            iv_member_vip.visibility = View.VISIBLE
        }

        if(student != null && student.isCurrentDaySchoolVip){
            member_vip_btn.visibility = View.INVISIBLE
        }else {
            member_vip_btn.visibility = View.VISIBLE
        }

        fixed_head_scroll.scrollTo(0, 0)
    }

    private fun saveStudent(student: BabyInfoEvent?) {
        val arguments: Bundle = this.arguments ?: Bundle()
        // Keeps the student in the arguments so restoreStudent can read it back; a Bundle is
        // created if none was set.
        arguments.putSerializable(STUDENT_ENTITY, student)
        this.arguments = arguments
        this.student = student
    }

    private fun restoreStudent() {
        this.arguments?.run {
            student = this.getSerializable(STUDENT_ENTITY) as BabyInfoEvent?
        }
    }

    private fun changePageHeight(height: Int) {
        data_show_page.layoutParams.height = height
        // Assigning the same params object back makes the view request a new layout, so the new
        // height takes effect.
        data_show_page.layoutParams = data_show_page.layoutParams
    }

    override fun onEvent(data: List<SelectImgIsHaveResponse.DataBean>?) {
        // All flags are cleared first, so years that are missing from the response end up without
        // photos.
        annualAlbumEntries?.forEach {
            it.flag = false
        }

        data?.let {
            for (status in data) {
                val year = getYear(status.time)

                annualAlbumEntries?.forEach {
                    // Matches on the year string; a later item for the same year overrides an
                    // earlier one, and status 1 is the only value that sets the flag.
                    if (year == it.str) {
                        it.flag = status.status == 1
                    }
                }
                // Runs inside the loop, once per response item.
                annualAlbumEntriesAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun getYear(time: String): String {
        // An empty time gives "", which matches no year entry in onEvent.
        if (TextUtils.isEmpty(time)) {
            return ""
        }

        // Parses the server time in the "yyyy-MM-dd HH:mm:ss" pattern and returns only the year as
        // text.
        val date = DateTimeFromatUtil.toCustomDate(time, "yyyy-MM-dd HH:mm:ss")

        val calendarS = Calendar.getInstance()
        calendarS.time = date
        val year1 = calendarS.get(Calendar.YEAR)
        return year1.toString()
    }


    override fun initViewClickListeners() {
        before_year_btn.setOnClickListener(this)
        next_year_btn.setOnClickListener(this)

        album_help_btn.setOnClickListener(this)
        member_vip_btn.setOnClickListener(this)

        moon_help_btn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            before_year_btn -> {
                //上一年
                yearIncreaseDecrease(-1)
            }
            next_year_btn -> {
                //下一年
                yearIncreaseDecrease(1)
            }
            album_help_btn -> {
                //相册说明
                albumHelpDialog.show()

            }
            moon_help_btn -> {
                //月光宝盒
                moonHelpDialog.show()
            }
            member_vip_btn -> {
                //会员
            }
        }
    }

    /**
     * yearIndex is the step, -1 or +1, added to currentYears.
     */
    private fun yearIncreaseDecrease(yearIndex: Int) {
        if (!hasValidStudentData()) {
            return
        }

        val currentYear = Date().year + 1900
        val targetYear = currentYears + yearIndex
        // The forward button hides when the target reaches the current year and the back button
        // hides at 2018. These visibility changes are applied before the range check.
        if (targetYear == currentYear) {
            next_year_btn.visibility = View.INVISIBLE
        } else {
            next_year_btn.visibility = View.VISIBLE
        }

        if (targetYear == 2018) {
            before_year_btn.visibility = View.INVISIBLE
        } else {
            before_year_btn.visibility = View.VISIBLE
        }

        // Steps outside 2018 to the current year are ignored. Otherwise the year page gets
        // "<year>-11", and the month selection then moves to the new year.
        if (targetYear in 2018..currentYear) {
            currentYears = targetYear
            (vipTypsPage[yearPageIndex] as MoonlightBoxDataShowFragment).net("$currentYears-11")
            year_text.text = "${currentYears.toString()}年"

            updateMonthDataAfterYearChanged(currentYears)
        }
    }

    private fun updateMonthDataAfterYearChanged(yearIndex: Int) {
        if (!hasValidStudentData()) {
            return
        }

        boxMonthChooseAdapter.chosenYear = yearIndex
        val currentYear = Date().year + 1900
        // In the current year the month list jumps to the current month; any other year starts at
        // month 1.
        val monthIndex = if (yearIndex == currentYear) {
            1 + (Date().month)
        } else {
            1
        }

        boxMonthChooseAdapter.chooseIndex = monthIndex
        month_list.scrollToPosition(boxMonthChooseAdapter.chooseIndex)

        val monthTimeStr = if (monthIndex < 10) {
            "0" + monthIndex
        } else {
            monthIndex.toString()
        }
        (vipTypsPage[monthPageIndex] as MoonlightBoxDataShowFragment).net("$yearIndex-$monthTimeStr")

        // Publishes the new pair after both pages have been asked to load, so observers see the
        // same year and month as the requests.
        _selectedYearAndMonth.value = IntAndInt(yearIndex, monthIndex)
    }

    override fun iPresenter(): HomepageGrowthPresenter? {
        // The presenter is built with this fragment as its MoonlightBoxView, which is where
        // onEvent is declared.
        return HomepageGrowthPresenter(this)
    }

    override fun initView(): Int {
        return R.layout.fragment_moonlight_box
    }

    override fun pageId(): Int {
        return 0
    }

    /**
     * Reloads both pages for the adapter's current year and month, using the same key formats as
     * the click handlers.
     */
    fun refreshData() {
        if (vipTypsPage.isEmpty()) {
            return
        }

        val chosenMonth = chosenMonth
        val chosenYear = chosenYear

        val monthTimeStr = if (chosenMonth < 10) {
            "0" + chosenMonth
        } else {
            chosenMonth.toString()
        }

        if (vipTypsPage.size >= 1) {
            (vipTypsPage[monthPageIndex] as MoonlightBoxDataShowFragment).net("$chosenYear-$monthTimeStr")
        }

        if (vipTypsPage.size >= 2) {
            (vipTypsPage[yearPageIndex] as MoonlightBoxDataShowFragment).net("$chosenYear-11")
        }
    }

    companion object {
        /**
         * Argument key that saveStudent and restoreStudent use for the serialized student.
         */
        const val STUDENT_ENTITY = "STUDENT_ID"

        fun newInstance(): MoonlightBoxFragment {
            val args = Bundle()
            val fragment = MoonlightBoxFragment()
            // Starts with an empty Bundle, which saveStudent later reuses rather than replacing.
            fragment.arguments = args
            return fragment
        }
    }
}

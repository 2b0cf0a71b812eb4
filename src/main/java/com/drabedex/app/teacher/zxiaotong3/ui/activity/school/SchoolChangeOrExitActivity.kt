/*
 * Lists the user's institutions, which arrive through the intent, in one of two modes chosen by
 * the MODE extra. In change mode a tapped row becomes the only chosen entry and the screen closes;
 * onBackPressed then posts HomeSwitchSchoolEvent for the chosen entry. In exit mode a child click
 * opens a TipsDialog, and confirming asks the presenter to leave that school. The presenter
 * reports success through onExitSuccess, which removes the row and moves
 * HomePresenter.chooseSchoolId to a neighbouring school. The mode and adapter must be set in
 * initializationActivity before onBackPressed reads them.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent
import com.drabedex.app.teacher.zxiaotong3.event.HomeSwitchSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.school.SchoolChangeOrExitPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AccessionAgenciesActivity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SchoolChangeOrExitAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolChangeOrExitView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

import de.greenrobot.event.EventBus

class SchoolChangeOrExitActivity :BaseActivity<SchoolChangeOrExitPresenter>(),SchoolChangeOrExitView {

    lateinit var homeSchoolEntities :ArrayList<HomeSchoolEntity>
    var mode :Int = MODE_CHANGE
    lateinit var schoolChangeOrExitAdapter :SchoolChangeOrExitAdapter


    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The intent must carry the list under HOMESCHOOLENTITIES, as startActivity puts it; the
        // adapter shares this same list instance.
        homeSchoolEntities = intent.getSerializableExtra(HOMESCHOOLENTITIES) as ArrayList<HomeSchoolEntity>
        // A missing extra falls back to change mode. Any value other than the two constants
        // matches neither branch below, so only the back button is wired.
        mode = intent.getIntExtra(MODE, MODE_CHANGE)
        findViewById<RecyclerView>(R.id.school_append_list).layoutManager = LinearLayoutManager(this)
        schoolChangeOrExitAdapter = SchoolChangeOrExitAdapter(this,homeSchoolEntities)
        schoolChangeOrExitAdapter.setMode(mode)
        findViewById<RecyclerView>(R.id.school_append_list).adapter = schoolChangeOrExitAdapter

        findViewById<ThemeStatusBarView>(R.id.status_bar).setBackBtnClickListener {
            onBackPressed()
        }

        if(mode == MODE_CHANGE){
            findViewById<ThemeStatusBarView>(R.id.status_bar).setTitleName("切换机构")
            findViewById<ThemeStatusBarView>(R.id.status_bar).setRightText("加入新机构")
            findViewById<ThemeStatusBarView>(R.id.status_bar).setRightBtnClickListener {
                AccessionAgenciesActivity.startActivity(this)
            }

            // This is single choice: every flag is cleared, the tapped row is set, and then the
            // screen closes. onBackPressed posts a switch event for each flagged entry, so after a
            // tap exactly one event goes out.
            schoolChangeOrExitAdapter.setOnRecyclerViewItemClickListener { view, position ->
                schoolChangeOrExitAdapter.data.forEach {
                    it.isChoose = false
                }
                schoolChangeOrExitAdapter.data[position].isChoose = true
                schoolChangeOrExitAdapter.notifyDataSetChanged()
                onBackPressed()
            }
        }

        if(mode == MODE_EXIT){
            findViewById<ThemeStatusBarView>(R.id.status_bar).setTitleName("退出机构")
            schoolChangeOrExitAdapter.setOnRecyclerViewItemChildClickListener { adapter, view, position ->
                if(schoolChangeOrExitAdapter.data[position].userRole == 1){//管理员无法退出
                    // Admins only get an information dialog with the cancel button hidden, and no
                    // exit request is made.
                    val dialog = TipsDialog(this)
                    dialog.setContentText("您目前为机构管理员，需移交管理员身份才可退出机构！")
                    dialog.cancelBtnHidden()
                    dialog.show()
                }else{
                    val dialog = TipsDialog(this)
                    dialog.setContentText("退出将默认从机构成员表中移除，且不会在接收此机构消息！确定退出吗？")
                    dialog.setOkClickListener {
                        presenter.exitSchoolid(schoolChangeOrExitAdapter.data[position].mySchoolId)
                    }
                    dialog.show()
                }
            }
        }

    }

    override fun iPresenter(): SchoolChangeOrExitPresenter {
        return SchoolChangeOrExitPresenter(this)
    }

    /**
     * Scans with a manual index and removes the first row whose id equals schoolId. The row that
     * slides into that index becomes the chosen school. For example, removing index 0 of 3 picks
     * the new data[0]; removing index 2 of 3 leaves size 2, 1 >= 2 fails, and the choice becomes
     * -1. It returns at once after removal so the loop never continues over the changed list. If
     * nothing matches, nothing changes.
     */
    override fun onExitSuccess(schoolId: Int) {
        var index = 0
        schoolChangeOrExitAdapter.data.forEach {
            if(it.id == schoolId){
                schoolChangeOrExitAdapter.remove(index)
                if(schoolChangeOrExitAdapter.data.size - 1 >= index && schoolChangeOrExitAdapter.data.size != 0){
                    HomePresenter.chooseSchoolId = schoolChangeOrExitAdapter.data[index].mySchoolId
                }else{
                    HomePresenter.chooseSchoolId = -1
                }
                return
            }
            index += 1
        }

    }

    override fun onBackPressed() {
        // Exit mode posts HomeEvent so listeners can reload after any exits.
        if(mode == MODE_EXIT) EventBus.getDefault().post(HomeEvent())

        if(mode == MODE_CHANGE){
            // If the user backs out without tapping, any entry that arrived already flagged still
            // produces a switch event.
            schoolChangeOrExitAdapter.data.forEach {
                if(it.isChoose){
                    EventBus.getDefault().post(HomeSwitchSchoolEvent(it.id))
                }
            }

        }
        // Events are posted before the activity finishes.
        super.onBackPressed()
    }

    override fun initView(): Int {
        return R.layout.activity_school_change_or_exit
    }

    companion object {
        val HOMESCHOOLENTITIES = "HOMESCHOOLENTITIES"
        val MODE = "MODE"
        val MODE_CHANGE = 0
        val MODE_EXIT = 1

        /**
         * Sets the mode and the list as extras and starts the screen from any Context.
         */
        fun startActivity(context: Context, homeSchoolEntities: ArrayList<HomeSchoolEntity>, mode: Int) {
            val intent = Intent(context, SchoolChangeOrExitActivity::class.java)
            intent.putExtra(MODE, mode)
            intent.putExtra(HOMESCHOOLENTITIES, homeSchoolEntities)
            context.startActivity(intent)
        }
    }

}

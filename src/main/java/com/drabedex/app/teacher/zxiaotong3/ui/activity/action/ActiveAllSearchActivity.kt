/*
 * The screen reuses the common layout. Its title comes from the mode, and the list is filled only
 * when showActions is called. startActivity is the entry point and puts the mode in as a
 * Serializable extra.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeActionEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.action.ActiveAllSearchPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeTrainingNoticeAdapter
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

/** All training previews or industry meetings (MODE); a row opens its page. */
class ActiveAllSearchActivity : BaseActivity<ActiveAllSearchPresenter>(), BaseIView {
    /**
     * Lazy, so the extra is read on first use. A missing extra, or a value of another type, gives
     * MODE_TRAIN.
     */
    val mode by lazy { intent.getSerializableExtra(MODE) as? ActiveAllSearchPresenter.SearchMode ?: ActiveAllSearchPresenter.SearchMode.MODE_TRAIN }

    override fun initView() = R.layout.activity_aia_common

    override fun iPresenter() = ActiveAllSearchPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // The ?. call skips the title when the layout has no common_status_bar.
        findViewById<ThemeStatusBarView>(R.id.common_status_bar)?.setTitleName(mode.title)
    }

    fun showActions(actions: ArrayList<HomeActionEntity>) {
        // Each call sets a new layout manager and adapter, replacing the rows shown before.
        findViewById<RecyclerView>(R.id.common_list)?.apply {
            layoutManager = LinearLayoutManager(this@ActiveAllSearchActivity)
            adapter = HomeTrainingNoticeAdapter(this@ActiveAllSearchActivity, actions)
        }
    }

    companion object {
        const val MODE = "MODE"

        fun startActivity(activity: Activity, mode: ActiveAllSearchPresenter.SearchMode) {
            activity.startActivity(Intent(activity, ActiveAllSearchActivity::class.java).putExtra(MODE, mode))
        }
    }
}

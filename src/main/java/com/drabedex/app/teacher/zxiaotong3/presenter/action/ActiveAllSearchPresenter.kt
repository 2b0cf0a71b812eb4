package com.drabedex.app.teacher.zxiaotong3.presenter.action

import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.ActiveAllSearchActivity

/** Loads every training preview or industry meeting, as the screen's SearchMode says. */
class ActiveAllSearchPresenter(val v: ActiveAllSearchActivity) : BaseIPresenter<ActiveAllSearchActivity>(v) {
    /** type = the kind asked of the server (the same as on the home tab). */
    enum class SearchMode(val type: Int, val title: String) { MODE_TRAIN(1, "培训预告"), MODE_INDUSTRYMEETTING(2, "行业会议") }

    override fun initPresenter() {
        NetHelper.instance().actionApi.findHomeActivity(v.mode.type).call(activity, {
            if (it.code == 200) v.showActions(it.data ?: ArrayList()) else showToast(it.msg)
        }, { showToast("网络错误") })
    }
}

/*
 * Reads and sets a school's pay type on the server, both keyed by the school id from the intent.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PayTypeSettingActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.PayTypeSettingView

class PayTypeSettingPresenter(val v: PayTypeSettingView) : BaseIPresenter<PayTypeSettingView>(v) {
    /**
     * Read from the intent on every use; an absent id is sent as an empty string.
     */
    private val schoolId get() = intent.getStringExtra(PayTypeSettingActivity.SCHOOLID) ?: ""

    fun getData() {
        NetHelper.instance().aiApi.findPayType(schoolId).call(activity, {
            if (it.code == 200) v.onAuto(it.data ?: ArrayList()) else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    fun setPayType(tag: Int) {
        NetHelper.instance().aiApi.setPayType(schoolId, tag).call(activity, {
            if (it.code != 200) showToast(it.msg)
            // Called on every answer, with true only for code 200. A network failure shows a toast
            // and does not call it.
            v.onSetSuccess(it.code == 200)
        }, { showToast("网络错误") })
    }
}

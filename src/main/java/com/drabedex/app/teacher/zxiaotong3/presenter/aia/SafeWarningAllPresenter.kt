/*
 * Pages through a child's alert photos in one class, 15 per page, using class id and face id from
 * the intent. It stores the child's name in the companion, where any code can read it. Only page 1
 * can lead to the empty state; later pages report success even when they hold nothing.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.SafeWarningAllActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.SafeWarningAllView

class SafeWarningAllPresenter(val v: SafeWarningAllView) : BaseIPresenter<SafeWarningAllView>(v) {
    companion object {
        /** The child whose alerts are shown last. */
        var studentName = ""
    }

    init {
        // Overwritten on every construction, so it holds the name from the latest screen. A
        // missing intent or extra gives an empty string.
        studentName = intent?.getStringExtra(SafeWarningAllActivity.STUDENTNAME) ?: ""
    }

    override fun initPresenter() = getData(1)

    /** A page of the child's (FACEID) alert photos in the class. */
    fun getData(page: Int) {
        NetHelper.instance().aiApi.getAllFearEmoticon(intent.getIntExtra(SafeWarningAllActivity.CLASSID, 0), intent.getStringExtra(SafeWarningAllActivity.FACEID),
            page, 15).call(if (page == 1) activity else null, {
            val d = it.data
            if (it.code != 200 || d == null) {
                showToast(it.msg)
                v.onNetError(it.msg)
                return@call
            }
            if (page == 1 && d.list.isNullOrEmpty()) v.onNetEmpty(it.msg) else v.onNetSuccess(it.msg)
            v.getData(d)
        }, { v.onNetError("网络错误") }, { v.onFinish() })
    }
}

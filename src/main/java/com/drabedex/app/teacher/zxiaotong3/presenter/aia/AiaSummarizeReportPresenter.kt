package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaSummarizeReportActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaSummarizeReportView
import java.util.Date

class AiaSummarizeReportPresenter(val v: AiaSummarizeReportView) : BaseIPresenter<AiaSummarizeReportView>(v) {
    companion object {
        /** The day the reports are listed for. */
        var date: Date = Date()
        /** The period: "1" day, "2" week, "3" month. */
        var type = "1"
        /** The class filtered on, -1 = the kindergarten. */
        var classId = 0
    }

    /** True until the first answer (which carries the class list) arrives. */
    var init = true

    override fun initPresenter() {
        getScrrenView(1, 50, init, "1", "-1")
    }

    /** A page of reports for date, type and the class chosen. */
    fun getScrrenView(page: Int, rows: Int, init: Boolean, reportType: String, classId: String) {
        NetHelper.instance().aiApi.getScrrenView(intent.getIntExtra(AiaSummarizeReportActivity.SCHOOL_ID, 0), page, rows, if (init) 1 else 0,
            DateTimeFromatUtil.toCustomTime(date, "yyyy-MM-dd"), type, reportType, classId).call(if (page == 1) activity else null, {
            if (it.code != 200 || it.data == null) {
                showToast(it.msg)
                v.onNetError(it.msg)
                return@call
            }
            if (page == 1 && it.data.list.isNullOrEmpty()) v.onNetEmpty("") else v.onNetSuccess(it.msg)
            v.onEvent(it.data)
        }, { v.onNetError("网络错误") }, { v.onFinish() })
    }
}

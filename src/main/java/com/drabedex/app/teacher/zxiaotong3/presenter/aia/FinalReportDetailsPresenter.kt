/*
 * Fetches one report, keyed by entity id, report type and date type from the intent, and keeps its
 * period. It then splits the answer among the view's sections: header counts, attendance pie,
 * emotion curve and its text, star class, and liked courses. The view gets nothing unless the code
 * is 200 and data is present; otherwise only the message is toasted.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.FinalReportDetailsActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.FinalReportDetailsView

class FinalReportDetailsPresenter(val v: FinalReportDetailsView) : BaseIPresenter<FinalReportDetailsView>(v) {
    /** The report's period, known once it has loaded. */
    var startTime: String? = null
    var endTime: String? = null

    override fun initPresenter() {
        // The cast fails when DATE_TYPE is missing or of another type. The enum's name, not its
        // ordinal, is what goes to the server.
        val type = intent.getSerializableExtra(FinalReportDetailsActivity.DATE_TYPE) as DateTimeFromatUtil.DateType
        NetHelper.instance().aiApi.getReportDetails(intent.getIntExtra(FinalReportDetailsActivity.ENTITY_ID, 0),
            intent.getIntExtra(FinalReportDetailsActivity.REPORT_TYPE, 0), type.name).call(activity, {
            val d = it.data
            if (it.code != 200 || d == null) {
                showToast(it.msg)
                return@call
            }
            startTime = d.startTime
            endTime = d.endTime
            v.headInfo(d.countAnalysisNum, d.classPushCount, d.countPushImgNum, d.time ?: "", d.countPushPersion)
            v.pieChartSignIn(d.outAttendance, d.shouldAttendance, d.notAttendance)
            val curve = d.curve ?: emptyList()
            // Values and labels become two lists of the same length and order, so index i in each
            // belongs to the same point. A null label becomes an empty string and a null curve
            // gives two empty lists.
            v.curveEmotion(ArrayList(curve.map { c -> c.value }), ArrayList(curve.map { c -> c.name ?: "" }))
            d.curveText?.let { t -> v.curveEmotionText(t) }
            // Text and star are optional: when absent, their view calls are skipped rather than
            // made with empty values.
            d.star?.let { s -> v.starClass(s) }
            val courses = d.courses ?: emptyList()
            v.likeCurriculum(ArrayList(courses.map { c -> c.name ?: "" }), ArrayList(courses.map { c -> c.value }), ArrayList(d.noDataClasses ?: emptyList()))
        }, { showToast("网络错误") })
    }
}

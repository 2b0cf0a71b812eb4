/*
 * Callbacks around fetching one report: start, then either the loaded ReportRecord or the error
 * that stopped it.
 */
package com.drabedex.app.teacher.ui.report.iview

import com.drabedex.app.teacher.data.entity.response.ReportRecord
import com.drabedex.app.teacher.ui.base.BaseIView

interface ReportDetailIView : BaseIView {
    fun onGetReportDetailStart()
    fun onGetReportDetailSuccess(record: ReportRecord)
    fun onGetReportDetailError(e: Throwable)
}

/*
 * Callbacks around fetching report records: start, then the records (which may be null) with a
 * flag for more pages, or the error.
 */
package com.drabedex.app.teacher.ui.report.iview

import com.drabedex.app.teacher.data.entity.response.ReportRecord
import com.drabedex.app.teacher.ui.base.BaseIView

interface ReportRecordsIView : BaseIView {
    fun onGetReportRecordsStart()
    fun onGetReportRecordsSuccess(records: List<ReportRecord>?, hasMore: Boolean)
    fun onGetReportRecordsError(e: Throwable)
}

/*
 * Callbacks a view receives around creating a report: start, then success with a message, or an
 * error.
 */
package com.drabedex.app.teacher.ui.report.iview

import com.drabedex.app.teacher.ui.base.BaseIView

interface CreateReportIView : BaseIView {
    fun onCreateReportStart()
    fun onCreateReportSuccess(msg: String?)
    fun onCreateReportError(e: Throwable)
}

/*
 * Adds nothing to BaseIPresenter and has no requests of its own.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.SendToParentResultView

class SendToParentResultPresenter(v: SendToParentResultView) : BaseIPresenter<SendToParentResultView>(v)

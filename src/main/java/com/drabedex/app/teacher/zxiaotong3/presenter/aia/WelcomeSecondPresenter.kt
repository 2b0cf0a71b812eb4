package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.WelcomeSecondView

/** Presenter of the camera intro screen (WelcomeSecondActivity), which asks nothing of the server. */
class WelcomeSecondPresenter(view: WelcomeSecondView) : BaseIPresenter<WelcomeSecondView>(view)

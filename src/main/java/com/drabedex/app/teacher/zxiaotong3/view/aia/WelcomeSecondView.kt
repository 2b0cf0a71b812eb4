package com.drabedex.app.teacher.zxiaotong3.view.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView

/** The camera intro screen; its presenter hands it nothing yet. */
interface WelcomeSecondView : BaseIView

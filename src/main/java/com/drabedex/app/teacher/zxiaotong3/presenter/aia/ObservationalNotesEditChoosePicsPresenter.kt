package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.view.aia.ObservationalNotesEditChoosePicsView

/** The photos are loaded by the screen's tabs. */
class ObservationalNotesEditChoosePicsPresenter(v: ObservationalNotesEditChoosePicsView) : BaseIPresenter<ObservationalNotesEditChoosePicsView>(v)

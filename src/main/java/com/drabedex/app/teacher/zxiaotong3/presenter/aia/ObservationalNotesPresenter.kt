package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ObservationalNotesActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.ObservationalNotesView

class ObservationalNotesPresenter(val v: ObservationalNotesView) : BaseIPresenter<ObservationalNotesView>(v) {
    /** A plain nested class (no companion object), so Java reaches ObservationalNotesPresenter.Companion.Mode as a type. */
    class Companion {
        /** PREVIEW_SEND: the note has been sent and is only shown. */
        enum class Mode { PREVIEW_SEND }
    }

    override fun initPresenter() {
        NetHelper.instance().aiApi.findObservationalNotes(intent.getIntExtra(ObservationalNotesActivity.CLASS_ID, 0),
            intent.getIntExtra(ObservationalNotesActivity.STUDENT_ID, 0), intent.getStringExtra(ObservationalNotesActivity.TIME)).call(activity, {
            if (it.code == 200 && it.data != null) v.onNotes(it.data) else showToast(it.msg)
        }, { showToast("网络错误") })
    }
}

package com.drabedex.app.teacher.zxiaotong3.presenter.aia

/** Shared state of the AI ("aia") screens. */
class AiaPresenter {
    companion object {
        /** adminType of the teacher in the AI institution shown (0 = admin, 1 / -1 = not). */
        var AI_ROLE: Int? = null
    }
}

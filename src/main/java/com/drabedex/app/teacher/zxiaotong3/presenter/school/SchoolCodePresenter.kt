package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolCodeView

/** Hands the code it was started with (extra SCHOOLCODE) to the screen. */
class SchoolCodePresenter(val v: SchoolCodeView) : BaseIPresenter<SchoolCodeView>(v) {
    override fun initPresenter() {
        v.getSchoolCode(intent.getStringExtra(SchoolCodeView.SCHOOLCODE))
    }
}

package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.UnarriveSchoolNoticeTypeActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.UnarriveSchoolNoticeTypeView

class UnarriveSchoolNoticeTypePresenter(val v: UnarriveSchoolNoticeTypeView) : BaseIPresenter<UnarriveSchoolNoticeTypeView>(v) {
    /** The two ways, automatic (1) and manual (0), each with its time as handed over. */
    override fun initPresenter() {
        v.onNetSuccess("")
        // Built from the intent alone, with the automatic choice first. A missing time becomes an
        // empty string.
        v.getAdapterData(arrayListOf(
            UnArriveSchoolNoticeTypeEntity(1, "未到校自动通知", intent.getStringExtra(UnarriveSchoolNoticeTypeActivity.NOTOTIME) ?: ""),
            UnArriveSchoolNoticeTypeEntity(0, "未到校手动通知", intent.getStringExtra(UnarriveSchoolNoticeTypeActivity.NOTOMANUALTIME) ?: "")))
    }
}

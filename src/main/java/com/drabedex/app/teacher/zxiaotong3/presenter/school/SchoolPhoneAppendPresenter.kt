package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolPhoneAppendView

/** Invites a teacher by phone and name into the institution in extra SCHOOLID (Int); the screen closes when sent. */
class SchoolPhoneAppendPresenter(val v: SchoolPhoneAppendView) : BaseIPresenter<SchoolPhoneAppendView>(v) {
    fun appendPhone(phone: String, name: String) {
        NetHelper.instance().knowledgeWebApi.invitePhone(MySPreferences.getLong("userId"), intent.getIntExtra("SCHOOLID", 0), phone, name).call(activity, {
            if (it.code == 200) {
                showToast("邀请已发送")
                activity?.onBackPressed()
            } else showToast(it.msg)
        })
    }
}

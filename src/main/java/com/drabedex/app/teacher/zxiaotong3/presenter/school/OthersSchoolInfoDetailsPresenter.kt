/*
 * initPresenter only runs getData, so the screen can reload the profile by calling getData again.
 * joinSchool sends the stored user id with the given school id and tag; on code 200 it shows a
 * toast and tells the view.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.school.OthersSchoolInfoDetailsView

/** Loads the profile of the institution in extra SCHOOL_ID (Long) and joins it. */
class OthersSchoolInfoDetailsPresenter(val v: OthersSchoolInfoDetailsView) : BaseIPresenter<OthersSchoolInfoDetailsView>(v) {
    override fun initPresenter() = getData()

    fun getData() {
        // The Long extra is sent as a string, and a missing extra becomes "0". Code 200 without
        // data is treated as failure and shows the server's msg.
        NetHelper.instance().knowledgeWebApi.findSchoolDetail(MySPreferences.getLong("userId"), intent.getLongExtra("SCHOOL_ID", 0).toString())
            .call(activity, { if (it.code == 200 && it.data != null) v.getDetailData(it.data) else showToast(it.msg) })
    }

    fun joinSchool(mySchoolId: String, tag: Int) {
        NetHelper.instance().knowledgeWebApi.joinSchool(MySPreferences.getLong("userId"), mySchoolId, tag).call(activity, {
            if (it.code == 200) {
                showToast("加入成功")
                v.appendSchoolSuccess()
            } else showToast(it.msg)
        })
    }
}

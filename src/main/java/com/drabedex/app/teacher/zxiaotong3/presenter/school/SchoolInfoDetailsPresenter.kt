/*
 * initPresenter stores the id extra in the shared SchoolInfoDetailsView.schoolId and loads that
 * school. Edits then go through updateSchoolHead and setSchoolDetail, each with the stored user
 * id.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolInfoDetailsView

/** Loads and edits the institution in extra SCHOOLID (String), kept in SchoolInfoDetailsView.schoolId. */
class SchoolInfoDetailsPresenter(val v: SchoolInfoDetailsView) : BaseIPresenter<SchoolInfoDetailsView>(v) {
    private val userId get() = MySPreferences.getLong("userId")

    override fun initPresenter() {
        // A missing extra becomes an empty string, which is then both stored and sent.
        SchoolInfoDetailsView.schoolId = intent.getStringExtra(SCHOOLID) ?: ""
        getSchoolDetail(SchoolInfoDetailsView.schoolId)
    }

    fun getSchoolDetail(schoolId: String) {
        NetHelper.instance().knowledgeWebApi.findSchoolDetail(userId, schoolId)
            .call(activity, { if (it.code == 200 && it.data != null) v.getDetailData(it.data) else showToast(it.msg) })
    }

    fun updateSchoolHead(mySchoolId: Int, url: String) {
        // Passes null rather than the activity and reports only failures.
        NetHelper.instance().knowledgeWebApi.updateSchoolHead(mySchoolId, userId, url).call(null, { if (it.code != 200) showToast(it.msg) })
    }

    fun setSchoolDetail(schoolId: String, content: String?, phone: String?, size: String?) {
        // Null fields are sent as empty strings. updateIntro, however, gets the values as passed,
        // nulls included, and only after code 200.
        NetHelper.instance().knowledgeWebApi.updateSchoolDetail(userId, schoolId, content ?: "", phone ?: "", size ?: "").call(activity, {
            if (it.code == 200) v.updateIntro(content, phone, size) else showToast(it.msg)
        })
    }

    companion object {
        const val SCHOOLID = "SCHOOLID"
    }
}

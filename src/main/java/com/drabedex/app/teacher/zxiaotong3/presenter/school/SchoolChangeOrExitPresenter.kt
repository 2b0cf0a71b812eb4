/*
 * exitSchoolid is the single request: it sends the stored user id and the given school id.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.school

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolChangeOrExitView

/** Leaves an institution. */
class SchoolChangeOrExitPresenter(val v: SchoolChangeOrExitView) : BaseIPresenter<SchoolChangeOrExitView>(v) {
    /**
     * On code 200 it shows a toast and passes the same id back through onExitSuccess. Otherwise
     * the server's msg is shown; there is no handler for a failed request.
     */
    fun exitSchoolid(mySchoolId: Int) {
        NetHelper.instance().knowledgeWebApi.exitSchool(MySPreferences.getLong("userId"), mySchoolId).call(activity, {
            if (it.code == 200) {
                showToast("已退出机构")
                v.onExitSuccess(mySchoolId)
            } else showToast(it.msg)
        })
    }
}

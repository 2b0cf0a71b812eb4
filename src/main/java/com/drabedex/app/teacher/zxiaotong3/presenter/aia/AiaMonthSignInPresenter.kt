/*
 * Loads a school's classes for AiaMonthSignInView, passes a null list as empty, and toasts the
 * server message on any code other than 200.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaMonthSignInView

class AiaMonthSignInPresenter(val v: AiaMonthSignInView) : BaseIPresenter<AiaMonthSignInView>(v) {
    /** The school's classes, one tab each. */
    fun findSchoolClass(schoolId: Int) {
        NetHelper.instance().aiApi.findSchoolClass(schoolId).call(activity, {
            if (it.code == 200) v.findClass(it.data ?: ArrayList()) else showToast(it.msg)
        }, { showToast("网络错误") })
    }
}

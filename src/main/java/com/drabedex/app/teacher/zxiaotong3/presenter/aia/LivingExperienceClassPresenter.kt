package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.view.aia.LivingExperienceClassView

class LivingExperienceClassPresenter(val v: LivingExperienceClassView) : BaseIPresenter<LivingExperienceClassView>(v) {
    companion object {
        /** The mini-program code and name of the class shown last (for its QR code page). */
        var weixinAppletsImg = ""
        var thisClassName = ""
    }

    /** The activity's sign-ups of the day; activityId 0 = the server's first activity; refresh: rebuild the activity choice. */
    fun getqueryPhizByClassId(activityId: Int, classId: Int, date: String, refresh: Boolean) {
        NetHelper.instance().aiApi.findExperienceStudent(activityId, classId, date).call(activity, {
            val d = it.data
            if (it.code != 200 || d == null) {
                showToast(it.msg)
                v.onNetError(it.msg)
                return@call
            }
            if (d.activityActivities == null) d.activityActivities = ArrayList()
            if (d.activityJoinStudentVos == null) d.activityJoinStudentVos = ArrayList()
            if (d.activityJoinStudentVos.isEmpty()) v.onEmpty(it.msg) else v.onNetSuccess(it.msg)
            v.findStudentPushData(d, refresh)
        }, { v.onNetError("网络错误") }, { v.onFinish() })
    }
}

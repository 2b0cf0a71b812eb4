package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.view.aia.ManageCenterView

class ManageCenterPresenter(val v: ManageCenterView) : BaseIPresenter<ManageCenterView>(v) {
    companion object {
        /** The teacher's role in the school shown (0 = super administrator), the school (-1 = none) and 1 = experience-class admin. */
        var role = -1
        var schoolId = -1
        var experienceAdmin = 0
    }

    init {
        role = intent?.getIntExtra("ROLE_ID", -1) ?: -1
        schoolId = intent?.getIntExtra("SCHOOL_ID", -1) ?: -1
    }

    override fun initPresenter() = queryAllClasses(1)

    /** A page of the school's classes; page 1 also carries the experience and trial classes. */
    fun queryAllClasses(page: Int) {
        NetHelper.instance().aiApi.queryAllClasses(schoolId, MySPreferences.getLong("userId"), page, 10).call(if (page == 1) activity else null, {
            val d = it.data
            if (it.code != 200 || d == null) {
                showToast(it.msg)
                v.onNetError(it.msg)
                return@call
            }
            if (page == 1 && d.pageInfo?.list.isNullOrEmpty() && d.activityAiClass == null && d.trialClass == null) v.onEmpty(it.msg)
            else v.onNetSuccess(it.msg)
            v.onDatas(d, d.pageInfo?.pages ?: 1)
        }, { v.onNetError("网络错误") }, { v.onFinish() })
    }
}

/*
 * Finds the student after the current one in the list that AbnormalChildrenActivity holds, and
 * deletes student photos through the AI API. The current student comes from the intent. The view's
 * delOver runs only when the server answers code 200.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.ai

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AbnormalChildrenActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AbnormalView

class AbnormalPresenter(val v: AbnormalView) : BaseIPresenter<AbnormalView>(v) {
    /** The student after the one shown in AbnormalChildrenActivity.studentListBeans, null when none. */
    fun getNextStudent(): StudentListBean? {
        val list = AbnormalChildrenActivity.studentListBeans ?: return null
        val current = intent.getSerializableExtra(AbnormalChildrenActivity.STUDENT_INFO) as? StudentListBean ?: return null
        // Students are matched by id. If the current one is not in the list, i is -1 and null
        // comes back. For the last of three students (i = 2), 3 < 3 fails, so the result is also
        // null.
        val i = list.indexOfFirst { it.id == current.id }
        return if (i >= 0 && i + 1 < list.size) list[i + 1] else null
    }

    /** Deletes the photos of ids ("1,2,"). */
    fun delStudentImg(ids: String) {
        NetHelper.instance().aiApi.delStudentImg(ids).call(activity, {
            showToast(if (it.code == 200) "删除成功" else it.msg)
            if (it.code == 200) v.delOver()
        }, { showToast("网络错误") })
    }
}

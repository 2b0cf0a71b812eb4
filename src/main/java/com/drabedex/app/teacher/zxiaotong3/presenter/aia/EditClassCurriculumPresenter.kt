/*
 * Loads one class's courses from the server and gives the view only those of the weekday handed in
 * the intent, in start-time order. It also deletes a course by id and tells the view which row to
 * drop. A non-200 answer shows the server's message; a network failure shows a fixed toast.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.EditClassCurriculumActivity
import com.drabedex.app.teacher.zxiaotong3.view.aia.EditClassCurriculumView

class EditClassCurriculumPresenter(val v: EditClassCurriculumView) : BaseIPresenter<EditClassCurriculumView>(v) {
    override fun initPresenter() = getCoursData()

    /** The class's courses of the weekday, by start time. */
    fun getCoursData() {
        val week = intent.getIntExtra(EditClassCurriculumActivity.WEEK_ID, 0)
        NetHelper.instance().aiApi.findCurriculum(intent.getIntExtra(EditClassCurriculumActivity.CLASS_ID, 0)).call(activity, {
            // A null list becomes an empty list rather than a failure. Courses without a start
            // time sort first, because an empty string sorts before any other.
            if (it.code == 200) v.onEvent(ArrayList((it.data?.list ?: emptyList()).filter { c -> c.week == week }.sortedBy { c -> c.startTime ?: "" }))
            else showToast(it.msg)
        }, { showToast("网络错误") })
    }

    fun deleteClassCurriculum(id: Int, position: Int) {
        NetHelper.instance().aiApi.deleteClassCurriculum(id).call(activity, {
            showToast(if (it.code == 200) "删除成功" else it.msg)
            // The view drops the row only on code 200, so the list stays as it was after a failed
            // delete.
            if (it.code == 200) v.onDelteEvent(position)
        }, { showToast("网络错误") })
    }
}

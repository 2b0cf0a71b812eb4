/*
 * Loads a class's timetable and splits it into seven day lists for the view. It then passes the
 * class name when present, and the today-setting flag. A non-200 answer or missing data only
 * toasts the message.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia

import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaCurriculumSettingView

class AiaCurriculumSettingPresenter(val v: AiaCurriculumSettingView) : BaseIPresenter<AiaCurriculumSettingView>(v) {
    /** Loads the class's week: seven course lists (Monday first, each sorted by start time), its name and today's setting. */
    fun findCurriculum(classId: Int) {
        NetHelper.instance().aiApi.findCurriculum(classId).call(activity, {
            if (it.code != 200 || it.data == null) {
                showToast(it.msg)
                return@call
            }
            val days = ArrayList<List<CourseEntity>>()
            // Day d takes the courses whose week equals d, from 1 to 7, so a day with no courses
            // still gets an empty list. startTime sorts as text, with null times first as empty
            // strings; "08:30" comes before "14:00".
            for (d in 1..7) days.add(ArrayList((it.data.list ?: emptyList()).filter { c -> c.week == d }.sortedBy { c -> c.startTime ?: "" }))
            v.getCurriculum(days)
            it.data.className?.let { n -> v.classNames(n) }
            v.findTodaySetting(it.data.isTodaySetting)
        }, { showToast("网络错误") })
    }
}

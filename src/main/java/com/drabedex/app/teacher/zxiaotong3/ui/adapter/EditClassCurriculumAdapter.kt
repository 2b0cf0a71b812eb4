/*
 * Binds course entities to rows showing the time range and the course name. The delete view is
 * routed as a child click so that the host removes the course. A missing start or end time prints
 * as empty: a start of 08:00 with no end shows 08:00～.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity

/** A weekday's courses: "HH:mm～HH:mm", the name, and a delete button (child click tv_delete). */
class EditClassCurriculumAdapter(data: List<CourseEntity>, context: Context) : BaseQuickAdapter<CourseEntity>(R.layout.item_edit_class_curriculum, data) {
    override fun convert(helper: BaseViewHolder, item: CourseEntity) {
        helper.setText(R.id.course_time_text, "${item.startTime ?: ""}～${item.endTime ?: ""}").setText(R.id.course_name_text, item.courseName)
        helper.setOnClickListener(R.id.tv_delete, OnItemChildClickListener())
    }
}

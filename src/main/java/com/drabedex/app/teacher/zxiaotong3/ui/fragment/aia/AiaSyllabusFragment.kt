/*
 * Lists the courses of one weekday of a class and links to the course editor. The host creates it
 * through instance with a class id, a weekday and a reload callback, then pushes courses through
 * setData. The adapter exists before the view, so courses pushed early appear once onCreateView
 * attaches it. The edit button sets a flag before starting the editor, and the next onResume
 * clears the flag and calls reload. The host is therefore asked to refetch only after a visit to
 * the editor, not on every resume.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.EditClassCurriculumActivity

/** The courses of one weekday (1 = Monday) of a class; "编辑课表" edits them, and the week reloads on return. */
class AiaSyllabusFragment : Fragment() {
    /**
     * Stays -1 unless the fragment is built through instance.
     */
    private var classId = -1
    private var week = 1
    private var reload: (() -> Unit)? = null
    private var editing = false
    private var empty: TextView? = null
    private val adapter = object : BaseQuickAdapter<CourseEntity>(R.layout.item_aia_syllabus, ArrayList()) {
        override fun convert(h: BaseViewHolder, c: CourseEntity) {
            // A missing time prints as empty, for example "08:00～" when there is no endTime.
            h.setText(R.id.course_time_text, "${c.startTime ?: ""}～${c.endTime ?: ""}")
            h.setText(R.id.course_name_text, c.courseName)
        }
    }

    companion object {
        fun instance(classId: Int, week: Int, reload: () -> Unit) = AiaSyllabusFragment().also {
            it.classId = classId
            it.week = week
            it.reload = reload
        }
    }

    fun setData(list: ArrayList<CourseEntity>) {
        adapter.setNewData(list)
        // empty is null before the view exists; onCreateView sets the same visibility from the
        // adapter's data.
        empty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_aia_syllabus, container, false)
        empty = v.findViewById(R.id.empty_text)
        empty?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        v.findViewById<RecyclerView>(R.id.course_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AiaSyllabusFragment.adapter
        }
        v.findViewById<View>(R.id.edit_course_btn).setOnClickListener {
            // The flag is set before the editor starts, so the resume that follows the return
            // triggers the reload.
            editing = true
            EditClassCurriculumActivity.startActivity(requireActivity(), week, classId, "")
        }
        return v
    }

    override fun onResume() {
        super.onResume()
        // The first resume after creation finds the flag false, so it doesn't call reload.
        if (editing) {
            editing = false
            reload?.invoke()
        }
    }
}

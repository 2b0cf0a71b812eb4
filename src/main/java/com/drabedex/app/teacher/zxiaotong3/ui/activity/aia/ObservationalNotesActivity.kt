/*
 * Shows an observation note in two steps. At start the activity only sets the title; the body is
 * built when the ObservationalNotesPresenter, created by iPresenter with this view, calls onNotes.
 * startACtivity also packs students, time, ids, type and mode into the intent, but this class
 * itself reads only STUDENT_NAME.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ObservationalNotesEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ObservationalNotesPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ObservationalNotesItemAdapter
import com.drabedex.app.teacher.zxiaotong3.view.aia.ObservationalNotesView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

/** The observation note sent to a child's parents on a day: its text and photos (a photo opens the viewer). */
class ObservationalNotesActivity : BaseActivity<ObservationalNotesPresenter>(), ObservationalNotesView {
    companion object {
        /**
         * Public constants cover three of the extras; STUDENTS, STUDENT_NAME, TYPE and MODE are
         * written as plain literals.
         */
        const val STUDENT_ID = "STUDENT_ID"
        const val CLASS_ID = "CLASS_ID"
        const val TIME = "TIME"

        fun startACtivity(context: Context, students: ArrayList<StudentListBean>, time: String, studentName: String?, studentId: Int, classId: Int, type: Int,
                          mode: ObservationalNotesPresenter.Companion.Mode) {
            context.startActivity(Intent(context, ObservationalNotesActivity::class.java).putExtra("STUDENTS", students).putExtra(TIME, time)
                .putExtra("STUDENT_NAME", studentName).putExtra(STUDENT_ID, studentId).putExtra(CLASS_ID, classId).putExtra("TYPE", type).putExtra("MODE", mode))
        }
    }

    override fun initView() = R.layout.activity_aia_common
    override fun iPresenter() = ObservationalNotesPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        findViewById<ThemeStatusBarView>(R.id.common_status_bar).setTitleName("${intent.getStringExtra("STUDENT_NAME") ?: ""}的观察记录")
    }

    /**
     * Each call inserts one more TextView at index 0 of common_body, placing the note text above
     * the body's existing children, with 40 px padding on every side.
     */
    override fun onNotes(entity: ObservationalNotesEntity) {
        val body = findViewById<LinearLayout>(R.id.common_body)
        body.addView(TextView(this).apply {
            text = entity.content
            setPadding(40, 40, 40, 40)
        }, 0)
        // A null photo list becomes empty, which gives an empty three-column grid.
        val data = entity.list ?: ArrayList()
        findViewById<RecyclerView>(R.id.common_list).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = ObservationalNotesItemAdapter(data, context).apply {
                // Inside apply, this is the adapter, so the activity is named explicitly. intent
                // resolves to the activity's intent, and a missing name passes an empty string.
                setOnRecyclerViewItemChildClickListener { _, _, p ->
                    SafeWarningPictureLookActivity.startActivity(this@ObservationalNotesActivity, data, p, false, intent.getStringExtra("STUDENT_NAME") ?: "")
                }
            }
        }
    }
}

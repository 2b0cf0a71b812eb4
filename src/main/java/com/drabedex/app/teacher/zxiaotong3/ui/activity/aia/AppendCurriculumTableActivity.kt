/*
 * Edits a CourseEntity passed in the extras and changes it in place. The name field and the two
 * time rows write into that same object, which the button sends with its class id, id and week.
 * Times come from TimeChooseHHMMDialog in 5-minute steps. On code 200 the screen returns RESULT_OK
 * for request 1001.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TimeChooseHHMMDialog

/** Adds (id -1) or changes a course of a class's weekday: name, start and end time; RESULT_OK once saved. */
class AppendCurriculumTableActivity : AiaSimpleActivity() {
    companion object {
        @JvmStatic
        fun startActivity(activity: Activity, entity: CourseEntity) {
            activity.startActivityForResult(Intent(activity, AppendCurriculumTableActivity::class.java).putExtra("COURSE", entity), 1001)
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("添加课程")
        // Unchecked cast: the COURSE extra must be present, or this line throws.
        val c = intent.getSerializableExtra("COURSE") as CourseEntity
        val name = EditText(this).apply {
            hint = "请填写课程名称"
            setText(c.courseName)
            setPadding(30, 30, 30, 30)
            setBackgroundColor(0xFFFFFFFF.toInt())
            addToBody(this)
        }
        // Local helper that adds a row showing the current time and opens the picker on tap. The
        // picker's result is written through set and also shown in the row.
        fun time(label: String, get: () -> String?, set: (String) -> Unit) = row(label, get() ?: "") { t ->
            TimeChooseHHMMDialog(this).apply {
                setTitleText("请选择$label")
                setDate(TimeChooseHHMMDialog.DateTime(get(), 8, 0))
                setStep5Mins()
                setChooseComplete {
                    set(it.toString())
                    t.text = it.toString()
                }
                show()
            }
        }
        time("开始时间", { c.startTime }, { c.startTime = it })
        time("结束时间", { c.endTime }, { c.endTime = it })
        button("保存") {
            // The typed name is written into the entity before the check, so the request always
            // sends the current text. A name of only spaces passes.
            c.courseName = name.text.toString()
            if (TextUtils.isEmpty(c.courseName)) return@button showToast("请填写课程名称")
            // Both times must have been set before saving.
            if (TextUtils.isEmpty(c.startTime) || TextUtils.isEmpty(c.endTime)) return@button showToast("请选择上课时间")
            NetHelper.instance().aiApi.saveClassCurriculum(c.classId, c.id, c.week, c.courseName, c.startTime, c.endTime).call(this, {
                showToast(if (it.code == 200) "保存成功" else it.msg)
                if (it.code == 200) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }, { showToast("网络错误") })
        }
    }
}

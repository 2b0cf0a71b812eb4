/*
 * One screen with two levels: a school's archive classes and, after a tap, the children of one
 * class. inClass records which level is showing. Back, from the bar or from the system, leaves the
 * children by loading the classes again.
 */
package com.drabedex.app.teacher.ui.archives

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.drabedex.app.teacher.data.entity.response.GetArchiveClassListResponse
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaSimpleActivity

/** 成长档案 of the school (SCHOOL_ID): its classes; a class shows its children, back returns to the classes. */
class ClassesAndStudentsActivity : AiaSimpleActivity() {
    private var inClass = false

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setBackBtnClickListener { onBackPressed() }
        showClasses()
    }

    private fun showClasses() {
        inClass = false
        bar.setTitleName("成长档案")
        // The school id defaults to 0 without the extra. A non-200 code only shows the server
        // message, and a null data list shows as an empty list.
        NetHelper.instance().aiApi.getArchiveClassList(intent.getLongExtra("SCHOOL_ID", 0)).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            // Each row shows the class name and its head count; studentCount 32, for example,
            // gives "32人 >". A tap opens that class's children.
            textList(it.data ?: emptyList(), { c -> c.className }, { c -> "${c.studentCount}人 >" }) { c -> showStudents(c) }
        }, { showToast("网络错误") })
    }

    private fun showStudents(c: GetArchiveClassListResponse.ClassBean) {
        inClass = true
        bar.setTitleName(c.className ?: "")
        NetHelper.instance().aiApi.getArchiveStudentList(c.classId).call(this, {
            if (it.code != 200) return@call showToast(it.msg)
            // Child rows show the name and birthday and have no tap action.
            textList(it.data ?: emptyList(), { s -> s.studentName }, { s -> s.birthday })
        }, { showToast("网络错误") })
    }

    override fun onBackPressed() {
        // Back inside a class refetches the classes instead of closing. Only at the class level
        // does back finish the screen.
        if (inClass) showClasses() else super.onBackPressed()
    }

    companion object {
        fun start(context: Context, schoolId: Long) {
            context.startActivity(Intent(context, ClassesAndStudentsActivity::class.java).putExtra("SCHOOL_ID", schoolId))
        }
    }
}

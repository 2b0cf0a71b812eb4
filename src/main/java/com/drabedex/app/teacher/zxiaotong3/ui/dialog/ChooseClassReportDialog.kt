package com.drabedex.app.teacher.zxiaotong3.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassReportEntity

/**
 * Picks whose summary reports to list: the whole kindergarten (reportType 1, classId -1) or one class
 * (reportType 2).
 */
class ChooseClassReportDialog(context: Context) : Dialog(context, R.style.BottomDialog) {
    var reportType = 1
    var classId = -1
    private val datas = ArrayList<ClassReportEntity>()
    private var onCompleterChoose: ((ClassReportEntity) -> Unit)? = null
    private val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(0xFFFFFFFF.toInt()) }

    init {
        setContentView(ScrollView(context).apply { addView(list) })
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The classes; choose (optional) becomes the current choice. */
    fun setDatas(classes: ArrayList<ClassReportEntity>?, choose: ClassReportEntity?) {
        datas.clear()
        classes?.let { datas.addAll(it) }
        choose?.let { select(it) }
    }

    fun setOnCompleterChoose(l: (ClassReportEntity) -> Unit) {
        onCompleterChoose = l
    }

    private fun select(e: ClassReportEntity) {
        classId = e.classId
        reportType = if (e.classId == -1) 1 else 2
    }

    /** Shows the list with the class of this id marked. */
    fun show(classId: Int) {
        list.removeAllViews()
        val d = context.resources.displayMetrics.density
        (listOf(ClassReportEntity(-1, "全园")) + datas).forEach { e ->
            list.addView(TextView(context).apply {
                text = e.className
                textSize = 15f
                gravity = Gravity.CENTER
                setTextColor(if (e.classId == classId) 0xFF2EB66B.toInt() else 0xFF333333.toInt())
                setOnClickListener {
                    select(e)
                    dismiss()
                    onCompleterChoose?.invoke(e)
                }
            }, LinearLayout.LayoutParams(-1, (48 * d).toInt()))
        }
        show()
    }
}

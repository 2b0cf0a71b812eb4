/*
 * Pops up a scrollable list of activity names as plain text rows, rebuilt from datas whenever the
 * data or the chosen id changes; the chosen row is drawn green. A tap only dismisses the popup and
 * reports the activity, so the caller must call chooseSchool for the highlight and mActivityId to
 * follow.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import com.drabedex.app.teacher.zxiaotong3.event.SwitchActivityEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiExperienceStudentListResponse.DataBean.ActivityActivitiesBean

/** Drop-down of an experience class's activities; a tap chooses one and reports it to the callback. */
class ChooseActivityDialog(private val ctx: Context) : PopupWindow(ctx) {
    var mActivityId = 0
    var mActivityName = ""
    private val datas = ArrayList<ActivityActivitiesBean>()
    private var callBack: ((SwitchActivityEvent) -> Unit)? = null
    private val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(0xFFFFFFFF.toInt()) }

    init {
        contentView = ScrollView(ctx).apply { addView(list) }
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable, here transparent, is set so that taps outside can dismiss the
        // focusable popup.
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setChooseCallBack(l: (SwitchActivityEvent) -> Unit) {
        callBack = l
    }

    /**
     * This keeps mActivityId, so if the new list lacks that id, no row is highlighted until
     * chooseSchool is called.
     */
    fun setData(data: ArrayList<ActivityActivitiesBean>) {
        datas.clear()
        datas.addAll(data)
        render()
    }

    fun clearAllData() {
        datas.clear()
        mActivityId = 0
        mActivityName = ""
        render()
    }

    /** Makes the activity with this id the chosen one. */
    fun chooseSchool(id: Int) {
        // An id not found in datas leaves the previous choice in place.
        datas.firstOrNull { it.id == id }?.let {
            mActivityId = it.id
            mActivityName = it.activityName ?: ""
        }
        render()
    }

    private fun render() {
        list.removeAllViews()
        // Rows are 48 dp tall, converted to pixels: a density of 2.0 gives 96 px.
        val d = ctx.resources.displayMetrics.density
        datas.forEach { a ->
            list.addView(TextView(ctx).apply {
                text = a.activityName
                textSize = 15f
                gravity = Gravity.CENTER
                setTextColor(if (a.id == mActivityId) 0xFF2EB66B.toInt() else 0xFF333333.toInt())
                setOnClickListener {
                    dismiss()
                    callBack?.invoke(SwitchActivityEvent(a.id, a.activityName))
                }
            }, LinearLayout.LayoutParams(-1, (48 * d).toInt()))
        }
    }
}

/*
 * Binds one row per student who joined an AI experience activity, showing the student's name, the
 * activity name and whether a push was sent. The push view is forwarded as a child click to the
 * listener on the paging base adapter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout

import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiExperienceStudentListResponse

class LivingExperienceClassAdapter(
    data: List<AiExperienceStudentListResponse.DataBean.ActivityJoinStudentVosBean>,
    context: Context
) : PagingBaiscAdapter<AiExperienceStudentListResponse.DataBean.ActivityJoinStudentVosBean>(
    R.layout.item_living_experience_class,
    data,
    context
) {
    override fun convert(
        baseViewHolder: BaseViewHolder,
        s: AiExperienceStudentListResponse.DataBean.ActivityJoinStudentVosBean
    ) {
        baseViewHolder.setText(R.id.tv_name, s.studentName)
        baseViewHolder.setText(R.id.evaluate, s.activityName)
        // pushStatus 0 shows the not-sent label in grey. Any other value shows the sent label in
        // green.
        baseViewHolder.setText(R.id.state_text,if(s.pushStatus == 0) "未发送" else "已发送")
        baseViewHolder.setTextColor(R.id.state_text, Color.parseColor(if(s.pushStatus == 0) "#666666" else "#48A936"))
        // Stripes rows by position: even positions get white and odd ones light grey, so position
        // 0 is white and position 1 is grey.
        baseViewHolder.getView<LinearLayout>(R.id.tv_push).setBackgroundColor(Color.parseColor(if(baseViewHolder.adapterPosition % 2 == 0) "#ffffff" else "#F8F8F8"))
        baseViewHolder.setOnClickListener(R.id.tv_push, OnItemChildClickListener())
    }
}

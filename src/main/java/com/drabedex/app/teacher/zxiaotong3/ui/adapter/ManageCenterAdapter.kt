/*
 * Binds class list beans on the paging base adapter and shows each class name. The manage,
 * timetable and service areas are routed as child clicks, so the host tells them apart by view id
 * and acts on that row's class.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse.DataBean.PageInfoBean.ListBean

/** A school's classes, each with student management, timetable and service buttons (child clicks). */
class ManageCenterAdapter(data: List<ListBean>, context: Context) : PagingBaiscAdapter<ListBean>(R.layout.item_manage_center, data, context) {
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        helper.setText(R.id.class_name_text, item.className)
        for (id in intArrayOf(R.id.ll_manage, R.id.ll_school_timetable, R.id.ll_opening_service)) helper.setOnClickListener(id, OnItemChildClickListener())
    }
}

/*
 * Lists the notice ways as rows, each with a check mark and a formatted time; chooses holds the
 * one chosen way, a row tap replaces it, and every rebind reads it to set each check.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity

/** The notice ways, one choosable (a row tap); the way of resouceId status starts chosen. The time row (ll_time) is a child click. */
class UnArriveSchoolNoticeAdapter(status: Int, data: List<UnArriveSchoolNoticeTypeEntity>, context: Context) :
    BaseQuickAdapter<UnArriveSchoolNoticeTypeEntity>(R.layout.item_unarrive_school_notice, data) {
    val chooses = ArrayList<UnArriveSchoolNoticeTypeEntity>()

    init {
        // Only the first way whose resouceId equals status starts chosen; with no match, nothing
        // is checked until a row is tapped.
        data.firstOrNull { it.resouceId == status }?.let { chooses.add(it) }
    }

    override fun convert(helper: BaseViewHolder, item: UnArriveSchoolNoticeTypeEntity) {
        // When formatting tvTime gives an empty string, the row shows the 请选择时间 prompt instead.
        helper.setText(R.id.notice_type_text, item.title).setText(R.id.notice_time_text, DateTimeFromatUtil.toCustomTime(item.tvTime, "HH:mm").ifEmpty { "请选择时间" })
        helper.getView<android.view.View>(R.id.notice_check).isSelected = chooses.contains(item)
        helper.setOnClickListener(R.id.ll_time, OnItemChildClickListener())
        helper.convertView.setOnClickListener {
            // Clearing first keeps at most one way chosen; notifyDataSetChanged rebinds every row,
            // so the old row's check clears.
            chooses.clear()
            chooses.add(item)
            notifyDataSetChanged()
        }
    }
}

/*
 * Shows each home notice message as one text row, and a centered placeholder line when the list is
 * empty.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity

/**
 * Shows notice text; rows follow data size.
 */
class HomeNoticeAdapter(var context: Context, var data: ArrayList<HomeMessageFormEntity>) :
    BaseQuickAdapter<HomeMessageFormEntity>(
        R.layout.item_home_notice,
        data
    ) {

    init {
        // The placeholder is built in code: full width, 150 px tall, with 14sp centered text in
        // color_ff333333.
        val tv = TextView(this.context)
        tv.text = "暂无消息哦~"
        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150)
        tv.gravity = Gravity.CENTER
        tv.textSize = 14f
        tv.setTextColor(this.context.resources.getColor(R.color.color_ff333333))
        // Registered as the base adapter's empty view, so it takes the place of the rows while
        // data is empty.
        this.setEmptyView(false, tv)
    }

    override fun getItemCount(): Int {
        // Reports the base count, so rows follow data and the empty view shows when data is empty.
        return super.getItemCount()
    }

    override fun convert(b: BaseViewHolder, s: HomeMessageFormEntity?) {
        // A null item passes null text, which the TextView shows as empty.
        b.setText(R.id.notice_content_tv, s?.messageContent)
    }

}

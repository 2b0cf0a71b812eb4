/*
 * Draws a row of month buttons whose number is the item's adapter position, highlighting the row
 * equal to chooseIndex.
 */
package com.dalbenor.app.ui.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabedex.app.teacher.R
import java.util.Calendar

/** Month slots 1..12 (slot 0 is an empty placeholder); chooseIndex is the chosen month of chosenYear. */
class BoxMonthChooseAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_box_month, data) {
    /**
     * Starts at the current month, shifted from Calendar's 0-based MONTH to 1..12, so January,
     * which is 0, becomes 1. Setting it redraws every row.
     */
    var chooseIndex: Int = Calendar.getInstance().get(Calendar.MONTH) + 1
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var chosenYear: Int = Calendar.getInstance().get(Calendar.YEAR)

    override fun convert(holder: BaseViewHolder, item: String) {
        // The item string is ignored; the label and the highlight both come from the position.
        val month = holder.adapterPosition
        holder.itemView.visibility = if (month == 0) View.GONE else View.VISIBLE
        holder.setText(R.id.tv_month, "${month}月")
        holder.setTextColor(R.id.tv_month, if (month == chooseIndex) Color.WHITE else Color.parseColor("#666666"))
        holder.getView<View>(R.id.tv_month).isSelected = month == chooseIndex
    }
}

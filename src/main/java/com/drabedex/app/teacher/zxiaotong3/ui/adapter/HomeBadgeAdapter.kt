/*
 * Turns each integer into a badge label chosen by the row's layout position, not by the value
 * alone. Position 0 is certification, position 1 is the AI edition, and any later position is the
 * star grade. Colour and background depend only on whether the value is positive, so a value of
 * zero or less shows grey on the off background in every slot.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.graphics.Color
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R

/** The badges of the institution: [certified 1/0, AI edition (schoolType, 0 = not opened), schoolGrade]. A badge not earned is grey. */
class HomeBadgeAdapter(var context: Context, var data: ArrayList<Int>) :
    BaseQuickAdapter<Int>(R.layout.item_home_badge, data) {

    override fun convert(h: BaseViewHolder, value: Int) {
        val text = when (h.layoutPosition) {
            0 -> if (value > 0) "认证机构" else "未认证"
            // Value 2 reads AI正式版, and values other than 0 to 3 fall back to AI机构.
            1 -> when (value) {
                0 -> "未开通AI"
                1 -> "AI体验版"
                2 -> "AI正式版"
                3 -> "AI企业版"
                else -> "AI机构"
            }
            else -> if (value > 0) "${value}星机构" else "暂无星级"
        }
        h.setText(R.id.badge_text, text)
        h.setTextColor(R.id.badge_text, if (value > 0) Color.WHITE else Color.parseColor("#999999"))
        h.setBackgroundRes(R.id.badge_text, if (value > 0) R.drawable.ht_btn_orange else R.drawable.ht_badge_off)
    }
}

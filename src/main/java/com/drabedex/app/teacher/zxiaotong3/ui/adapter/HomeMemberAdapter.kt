/*
 * Binds member entities into the home tab's member strip and chooses each row's look by viewTag.
 * Tags 0 and 1 are fixed entries with built-in icons and labels. Any other tag is a real member,
 * shown with an avatar loaded through GlideUtil and the user name. All rows share the applyNum
 * count, and setting it redraws the list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil

/** The members block of the home tab: the manage entry (viewTag 0, with the pending applications), the invite entry (1) and the members (3). */
class HomeMemberAdapter(var context: Context, var data: ArrayList<HomeMemberEntity>) :
    BaseQuickAdapter<HomeMemberEntity>(R.layout.item_home_member, data) {

    /** Applications waiting to join the institution. */
    var applyNum = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(h: BaseViewHolder, m: HomeMemberEntity) {
        val head = h.getView<ImageView>(R.id.img_header_cover)
        // Only the tag 0 row shows the count, and only while it is positive. For example, applyNum
        // 3 shows 3 on the manage entry, and 0 hides it.
        h.setVisible(R.id.apply_num_text, m.viewTag == 0 && applyNum > 0)
        h.setText(R.id.apply_num_text, applyNum.toString())
        when (m.viewTag) {
            0 -> {
                head.setImageResource(R.drawable.ht_icon_blue)
                h.setText(R.id.member_name_text, "成员管理")
            }
            1 -> {
                head.setImageResource(R.drawable.ht_icon_green)
                h.setText(R.id.member_name_text, "邀请")
            }
            else -> {
                GlideUtil.loadHeaderPlaceholder(context, m.userImg, head)
                h.setText(R.id.member_name_text, m.userName)
            }
        }
    }
}

/*
 * Binds alert list beans on the paging base adapter and loads each image URL with Glide using the
 * base adapter's context. Taps on the picture are routed as child clicks and handled by the host.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetAllFearEmoticonResponse.DataBean.ListBean

/** A grid of alert photos; a photo tap is a child click. */
class SafeWarningAllAdapter(data: List<ListBean>, context: Context) : PagingBaiscAdapter<ListBean>(R.layout.item_safe_warning_all, data, context) {
    override fun convert(helper: BaseViewHolder, item: ListBean) {
        Glide.with(context).load(item.imgUrl).into(helper.getView<ImageView>(R.id.iv_pic))
        helper.setOnClickListener(R.id.iv_pic, OnItemChildClickListener())
    }
}

/*
 * Binds the newest-data beans of a home class card. Each image URL goes through GlideUtil's
 * placeholder loader, and the student name is set beside it. The host owns the list passed in and
 * refreshes the card by changing the list and notifying the adapter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil

/** The newest photos of an AI home class card, with the child's name. */
class NewestDataAdapter(var context: Context, var data: ArrayList<HomeClassEntity.NewDataDtoListBean>) :
    BaseQuickAdapter<HomeClassEntity.NewDataDtoListBean>(R.layout.item_newest_data, data) {

    override fun convert(h: BaseViewHolder, n: HomeClassEntity.NewDataDtoListBean) {
        GlideUtil.loadPlaceholder(context, n.imgUrl, h.getView(R.id.newest_img))
        h.setText(R.id.newest_name_text, n.studentName)
    }
}

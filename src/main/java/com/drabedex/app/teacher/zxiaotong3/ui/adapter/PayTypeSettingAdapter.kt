/*
 * Keeps the current choice in the chooses map, keyed by tag. init seeds it with the first entity
 * whose tag equals payType, and if none matches, nothing starts chosen. A row tap clears the map
 * and stores that row, so at most one way is chosen at any time. The list then redraws so that
 * each check view's selected state follows the map.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PayTypeSettingEntity

/** The pay ways, one choosable (chooses: tag -> way); the way of tag payType starts chosen. */
class PayTypeSettingAdapter(data: List<PayTypeSettingEntity>, context: Context, payType: Int) : BaseQuickAdapter<PayTypeSettingEntity>(R.layout.item_pay_type_setting, data) {
    val chooses = HashMap<Int, PayTypeSettingEntity>()

    init {
        data.firstOrNull { it.tag == payType }?.let { chooses[it.tag] = it }
    }

    override fun convert(helper: BaseViewHolder, item: PayTypeSettingEntity) {
        helper.setText(R.id.pay_type_name, item.name).setText(R.id.pay_type_describe, item.describe)
        helper.getView<android.view.View>(R.id.pay_type_check).isSelected = chooses.containsKey(item.tag)
        helper.convertView.setOnClickListener {
            chooses.clear()
            chooses[item.tag] = item
            notifyDataSetChanged()
        }
    }
}

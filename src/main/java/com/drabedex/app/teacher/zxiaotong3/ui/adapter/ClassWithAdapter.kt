/*
 * Shows each chosen administrator's name and phone and wires the change button to one shared
 * callback. The callback takes no arguments, so the host learns only that a change was asked for,
 * not which row. With no callback set, the button does nothing.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.view.View
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity

/** The administrators chosen for a new class: name and phone; "更换" opens the chooser. */
class ClassWithAdapter(data: ArrayList<ClassWithAdminEntity>) : BaseQuickAdapter<ClassWithAdminEntity>(R.layout.item_class_with_admin, data) {
    private var onChooseAnimClick: (() -> Unit)? = null

    fun setOnChooseAnimClick(l: () -> Unit) {
        onChooseAnimClick = l
    }

    override fun convert(helper: BaseViewHolder, item: ClassWithAdminEntity) {
        helper.setText(R.id.admin_name_text, item.name).setText(R.id.admin_phone_text, item.phoneNumber)
        helper.setOnClickListener(R.id.choose_admin_btn, View.OnClickListener { onChooseAnimClick?.invoke() })
    }
}

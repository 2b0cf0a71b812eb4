package com.drabedex.app.teacher.zxiaotong3.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity

/**
 * Bottom sheet to pick class administrators from the school's teachers. Those already chosen, and the phones in
 * defaultChoosePhone, start ticked; "完成" hands over the ticked teachers.
 */
class ChooseClassAnimDialog(context: Context) : Dialog(context, R.style.BottomDialog) {
    val defaultChoosePhone = HashSet<String>()
    val classRoomAdapter = ClassRoomAdapter()
    private var onCompleterChoose: ((ArrayList<ClassWithAdminEntity>) -> Unit)? = null

    /** Teacher rows with a tick box; with cancelCheck false, teachers chosen before cannot be unticked. */
    class ClassRoomAdapter : BaseQuickAdapter<ClassWithAdminEntity>(R.layout.item_choose_class_admin, ArrayList()) {
        var locked = HashSet<String>()
        private var cancelCheck = false

        fun setCancelCheck(cancelCheck: Boolean) {
            this.cancelCheck = cancelCheck
        }

        override fun convert(helper: BaseViewHolder, item: ClassWithAdminEntity) {
            helper.setText(R.id.admin_name_text, item.name).setText(R.id.admin_phone_text, item.phoneNumber)
            val cb = helper.getView<CheckBox>(R.id.admin_check)
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = item.isChoose
            cb.isEnabled = cancelCheck || !locked.contains(item.phoneNumber)
            cb.setOnCheckedChangeListener { _, checked -> item.isChoose = checked }
        }
    }

    init {
        setContentView(R.layout.dialog_choose_class_admin)
        findViewById<RecyclerView>(R.id.admin_list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = classRoomAdapter
        }
        findViewById<android.view.View>(R.id.admin_cancel_btn)!!.setOnClickListener { dismiss() }
        findViewById<android.view.View>(R.id.admin_ok_btn)!!.setOnClickListener {
            dismiss()
            onCompleterChoose?.invoke(ArrayList(classRoomAdapter.data.filter { it.isChoose }))
        }
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The teachers to choose from. */
    fun setDatas(datas: ArrayList<ClassWithAdminEntity>) {
        classRoomAdapter.setNewData(datas)
    }

    fun setOnCompleterChoose(l: (ArrayList<ClassWithAdminEntity>) -> Unit) {
        onCompleterChoose = l
    }

    /** Opens with the teachers in chosen (matched by phone) and in defaultChoosePhone ticked. */
    fun show(chosen: ArrayList<ClassWithAdminEntity?>?) {
        val phones = HashSet<String>(defaultChoosePhone)
        chosen?.forEach { it?.phoneNumber?.let { p -> phones.add(p) } }
        classRoomAdapter.locked = HashSet(phones)
        classRoomAdapter.data.forEach { it.isChoose = phones.contains(it.phoneNumber) }
        classRoomAdapter.notifyDataSetChanged()
        show()
    }
}

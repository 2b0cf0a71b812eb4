/*
 * Builds its form in code on the simple base screen: a school row, two text fields and a submit
 * button, added in that order. The button checks both fields, then posts the school id, school
 * name, type and contact to the AI API.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call

/** Leaves a contact (name, phone) for the AI service team about the school (TYPE, e.g. "AI咨询"). */
class AIUpdataActivity : AiaSimpleActivity() {
    companion object {
        fun startActivity(context: Context, schoolId: Int, schoolName: String, type: String) {
            context.startActivity(Intent(context, AIUpdataActivity::class.java).putExtra("SCHOOL_ID", schoolId).putExtra("SCHOOL_NAME", schoolName)
                .putExtra("TYPE", type))
        }
    }

    /**
     * Each call appends a new white field with 30 px padding to the body, so call order is display
     * order.
     */
    private fun edit(hint: String) = EditText(this).apply {
        this.hint = hint
        setPadding(30, 30, 30, 30)
        setBackgroundColor(0xFFFFFFFF.toInt())
        addToBody(this)
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        val type = intent.getStringExtra("TYPE") ?: ""
        bar.setTitleName(type)
        row("园所", intent.getStringExtra("SCHOOL_NAME") ?: "")
        val name = edit("请填写联系人")
        val phone = edit("请填写手机号").apply { inputType = InputType.TYPE_CLASS_PHONE }
        button("提交") {
            // return@button ends the click after the toast, so an empty name stops before both the
            // phone check and the request.
            if (TextUtils.isEmpty(name.text.toString())) return@button showToast("请填写联系人")
            if (TextUtils.isEmpty(phone.text.toString())) return@button showToast("请填写手机号")
            NetHelper.instance().aiApi.aiUpdata(intent.getIntExtra("SCHOOL_ID", 0), intent.getStringExtra("SCHOOL_NAME"), type, name.text.toString(),
                phone.text.toString()).call(this, {
                showToast(if (it.code == 200) "提交成功，小童会尽快联系您" else it.msg)
                // Only code 200 closes the screen. Otherwise the server's msg shows and the form
                // stays filled.
                if (it.code == 200) finish()
            }, { showToast("网络错误") })
        }
    }
}

/*
 * Lets the user edit one piece of text described by the EditTextEntity in the start intent, and
 * returns the trimmed text to the caller as the activity result. The entity sets the title, hint,
 * input type, maximum length and starting text. A counter tracks the current length against that
 * maximum.
 */
package com.dalbenor.app.ui.activity.other

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditTextEntity

/** Edits one text as an EditTextEntity says; "保存" returns it as RESULT_TEXT with the entity's request code. */
class EditTextActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val ENTITY = "ENTITY"
        const val RESULT_TEXT = "RESULT_TEXT"

        fun startActivity(activity: Activity, entity: EditTextEntity) {
            // The entity's requestCode doubles as the request code, so the caller can tell in
            // onActivityResult which field was edited.
            activity.startActivityForResult(Intent(activity, EditTextActivity::class.java).putExtra(ENTITY, entity), entity.requestCode)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_edit_nick_text

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // The cast assumes startActivity put the extra; a missing entity throws here.
        val e = intent.getSerializableExtra(ENTITY) as EditTextEntity
        val edit = findViewById<EditText>(R.id.et_text)
        val limit = findViewById<TextView>(R.id.tv_limit)
        findViewById<TextView>(R.id.tv_title).text = e.title
        // Back only calls onBackPressed, so no RESULT_OK or text is set.
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        edit.hint = e.hint
        // An inputType of 0 keeps the layout's own input type.
        if (e.inputType != 0) edit.inputType = e.inputType
        // Above 40 the field becomes a top-aligned box at least five lines high: maxLength 100
        // gives the box, while 20 keeps a single line.
        if (e.maxLength > 40) {
            edit.isSingleLine = false
            edit.minLines = 5
            edit.gravity = Gravity.TOP
            edit.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        edit.filters = arrayOf(InputFilter.LengthFilter(e.maxLength))
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                limit.text = "${s.length}/${e.maxLength}"
            }
        })
        // Longer starting text is cut to the first maxLength characters, so 50 characters with
        // maxLength 40 keep 40. The watcher above also updates the counter for this setText.
        edit.setText(e.text?.let { if (it.length > e.maxLength) it.substring(0, e.maxLength) else it })
        limit.text = "${edit.length()}/${e.maxLength}"
        findViewById<TextView>(R.id.tv_compile).apply {
            visibility = View.VISIBLE
            text = "保存"
            setOnClickListener {
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_TEXT, edit.text.toString().trim()))
                finish()
            }
        }
    }
}

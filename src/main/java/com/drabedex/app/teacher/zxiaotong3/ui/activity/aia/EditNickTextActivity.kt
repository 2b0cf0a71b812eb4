/*
 * Single-field text editor driven entirely by an EditNickTextEntity extra, which supplies the
 * request code, title, tip, hint, input type, length limit and button text. The typed text goes
 * back through setResult and finish, so the caller receives it in onActivityResult under the
 * entity's requestCode. Leaving with the back arrow sets no result, which Android reports as
 * RESULT_CANCELED.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditNickTextEntity

/** Edits one text (e.g. a nickname) as an EditNickTextEntity says; the right button returns it as RESULT_TEXT. */
class EditNickTextActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val ENTITY = "ENTITY"
        const val RESULT_TEXT = "RESULT_TEXT"

        fun startActivity(activity: Activity, entity: EditNickTextEntity) {
            activity.startActivityForResult(Intent(activity, EditNickTextActivity::class.java).putExtra(ENTITY, entity), entity.requestCode)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_edit_nick_text

    override fun initializationActivity(savedInstanceState: Bundle?) {
        // The cast assumes the ENTITY extra is present, and startActivity is the shown path that
        // puts it.
        val e = intent.getSerializableExtra(ENTITY) as EditNickTextEntity
        val edit = findViewById<EditText>(R.id.et_text)
        val limit = findViewById<TextView>(R.id.tv_limit)
        findViewById<TextView>(R.id.tv_title).text = e.title
        findViewById<View>(R.id.img_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_tip).text = e.tip
        edit.hint = e.hint
        // Only inputType 1 overrides the layout's input type; any other value leaves the layout's
        // setting in place.
        if (e.inputType == 1) edit.inputType = InputType.TYPE_CLASS_TEXT
        if (e.limit > 0) edit.filters = arrayOf(InputFilter.LengthFilter(e.limit))
        limit.visibility = if (e.limitVisible) View.VISIBLE else View.GONE
        edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                limit.text = "${s.length}/${e.limit}"
            }
        })
        // Prefilled text longer than a positive limit is cut first: with limit 10, a 12-character
        // text keeps its first 10 characters. With no positive limit the text is kept whole. The
        // watcher is added before this call so the counter follows this text too.
        edit.setText(e.text?.let { if (e.limit > 0 && it.length > e.limit) it.substring(0, e.limit) else it })
        limit.text = "${edit.length()}/${e.limit}"
        findViewById<TextView>(R.id.tv_compile).apply {
            visibility = View.VISIBLE
            text = e.rightButtonText ?: "确定"
            setOnClickListener {
                // The result is trimmed, so "  Tom " returns "Tom" and blank input returns an
                // empty string.
                setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_TEXT, edit.text.toString().trim()))
                finish()
            }
        }
    }
}

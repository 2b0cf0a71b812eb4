/*
 * Edits a daily photo recommendation setting: a count field, a checkbox and a second count field,
 * all prefilled from the PicPushBeanEntity passed in the RESULT extra. The caller starts it with
 * requestCode 109 through the companion helper. "确定" rebuilds a new entity from the three views
 * and returns it under resultCode 110.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.CheckBox
import android.widget.EditText
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PicPushBeanEntity

/** Sets how many photos are recommended a day and whether (and how many) unhappy ones; hands back a PicPushBeanEntity (RESULT). */
class PushSettingPushNumbActivity : AiaSimpleActivity() {
    companion object {
        val requestCode = 109
        val resultCode = 110
        val RESULT = "RESULT"

        fun startActivityForResult(activity: Activity, entity: PicPushBeanEntity) {
            activity.startActivityForResult(Intent(activity, PushSettingPushNumbActivity::class.java).putExtra(RESULT, entity), requestCode)
        }
    }

    /**
     * Builds a digit-only EditText prefilled with value and passes it to addToBody, so the order
     * of calls below sets the order of the views on screen.
     */
    private fun number(hint: String, value: Int) = EditText(this).apply {
        this.hint = hint
        inputType = InputType.TYPE_CLASS_NUMBER
        setText(value.toString())
        setPadding(30, 30, 30, 30)
        setBackgroundColor(0xFFFFFFFF.toInt())
        addToBody(this)
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        bar.setTitleName("每日推荐照片数")
        // A missing extra, or one of another type, falls back to PicPushBeanEntity(0, 0, 0), so
        // both fields show "0" and the box is unchecked.
        val e = intent.getSerializableExtra(RESULT) as? PicPushBeanEntity ?: PicPushBeanEntity(0, 0, 0)
        row("每日推荐照片数（张）")
        val numb = number("每日推荐照片数", e.pushNumb)
        val open = CheckBox(this).apply {
            text = "推荐不开心的照片"
            isChecked = e.open == 1
            setPadding(30, 30, 30, 30)
            addToBody(this)
        }
        val unhappy = number("不开心照片数", e.unhappy)
        button("确定") {
            // Blank, non-numeric or too-large text becomes 0. The unhappy count is kept only while
            // the box is checked: "5" with the box unchecked returns (n, 0, 0).
            val r = PicPushBeanEntity(numb.text.toString().toIntOrNull() ?: 0, if (open.isChecked) 1 else 0,
                if (open.isChecked) unhappy.text.toString().toIntOrNull() ?: 0 else 0)
            setResult(resultCode, Intent().putExtra(RESULT, r))
            finish()
        }
    }
}

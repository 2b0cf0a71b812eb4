/*
 * Reuses the registration form editor for AI activities. It is started for a result with the
 * serialized form data under FROM_DATA. After the parent builds its views, it relabels the table
 * name column as student name and adds a large student photo header to the form list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.RegistrationFormActivity

class AiRegistrationFormActivity : RegistrationFormActivity() {

    companion object {
        fun startActivity(context: Activity, requestCode: Int, fromData: String) {
            val intent = Intent(context, AiRegistrationFormActivity::class.java)
            intent.putExtra("FROM_DATA", fromData)
            context.startActivityForResult(intent, requestCode)
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<TextView>(R.id.table_name).text="学生姓名"
        val headView: View = LayoutInflater.from(this).inflate(R.layout.layout_student_big_photo, null)
        // The header is added after super.initView, which must already have created
        // registrationAdapter.
        registrationAdapter.addHeaderView(headView)
    }
}

/*
 * Form for adding a member by phone number and name. Each of its two inputs has a clear icon that
 * is visible only while that input holds text. The status bar's right button sends both raw texts
 * to presenter.appendPhone, and leaving the screen posts HomeEvent. The screen is launched for a
 * result from an Activity using REQUST_CODE, with the school id as an extra.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent
import com.drabedex.app.teacher.zxiaotong3.presenter.school.SchoolPhoneAppendPresenter
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolPhoneAppendView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

import de.greenrobot.event.EventBus

class SchoolPhoneAppendActivity :BaseActivity<SchoolPhoneAppendPresenter>(),SchoolPhoneAppendView {

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Only onTextChanged is used. Any non-empty text shows the clear icon, and length 0 hides
        // it.
        findViewById<EditText>(R.id.input_edit).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.length > 0){
                    findViewById<ImageView>(R.id.input_delete_btn).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.input_delete_btn).visibility = View.GONE
                }
            }
        })
        // Same show and hide rule as above, applied to the name field and its own clear icon.
        findViewById<EditText>(R.id.input_name_edit).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.length > 0){
                    findViewById<ImageView>(R.id.input_name_delete_btn).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.input_name_delete_btn).visibility = View.GONE
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // The base class handles the click first; this method then checks for the two clear icons.
        super.onClick(v)
        if(v == findViewById<ImageView>(R.id.input_delete_btn)){
            findViewById<ImageView>(R.id.input_delete_btn).visibility = View.GONE
            // setText("") also fires onTextChanged with length 0, which hides the icon a second
            // time.
            findViewById<EditText>(R.id.input_edit).setText("")
        }else if(v == findViewById<ImageView>(R.id.input_name_delete_btn)){
            findViewById<ImageView>(R.id.input_name_delete_btn).visibility = View.GONE
            findViewById<EditText>(R.id.input_name_edit).setText("")
        }
    }

    override fun initViewClickListeners() {
        findViewById<ImageView>(R.id.input_delete_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.input_name_delete_btn).setOnClickListener(this)
        findViewById<ThemeStatusBarView>(R.id.status_bar).setRightBtnClickListener {
            // The texts are read at the moment of the click and passed untrimmed; empty strings
            // are sent as they are.
            presenter.appendPhone(findViewById<EditText>(R.id.input_edit).text.toString(),findViewById<EditText>(R.id.input_name_edit).text.toString())
        }
    }

    override fun iPresenter(): SchoolPhoneAppendPresenter {
        return SchoolPhoneAppendPresenter(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is posted after super.onBackPressed has started finishing the activity.
        EventBus.getDefault().post(HomeEvent())
    }

    override fun initView(): Int {
        return R.layout.activity_school_phone_append
    }

    override fun pageId(): Int {
        // Returns a fixed page id of 0.
        return 0
    }


    companion object {
        /******** 标识码 */
        val REQUST_CODE = 3880
        val RESULT_TEXT = "RESULT_TEXT"
        val SCHOOLID = "SCHOOLID"


        fun startActivity(context: Activity, schoolId: Int) {
            val intent = Intent(context, SchoolPhoneAppendActivity::class.java)
            intent.putExtra(SCHOOLID, schoolId)
            // Needs an Activity rather than a Context, because it uses startActivityForResult. The
            // caller can then match REQUST_CODE in its onActivityResult.
            context.startActivityForResult(intent, REQUST_CODE)
        }
    }
}

/*
 * Shows an institution's invite code and lets the user copy it, share it through ShareUtile, or
 * open the school's info page. The presenter delivers the code through getSchoolCode, which
 * toggles between an empty-state layout and the content layout. initViewClickListeners routes
 * three buttons to onClick, which tells them apart by comparing the clicked view. The school id
 * and name come from intent extras that startActivity puts in.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.my.r2_0.MySchoolInfoActivity
import com.drabedex.app.teacher.utilitys.CopyUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.ShareUtile
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.presenter.school.SchoolCodePresenter
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolCodeView

class SchoolCodeActivity :BaseActivity<SchoolCodePresenter>(),SchoolCodeView {


    /**
     * A null code and an empty code both show the empty-state layout and hide the content.
     */
    override fun getSchoolCode(schoolCode: String?) {
        if(schoolCode.isNullOrEmpty()){
            findViewById<LinearLayout>(R.id.no_school_code).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.school_code).text = schoolCode
            findViewById<LinearLayout>(R.id.no_school_code).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_content).visibility = View.VISIBLE
        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)

    }

    override fun onClick(v: View?) {
        if(v == findViewById<TextView>(R.id.find_institution_btn)){
            // isEmpty treats null as empty, so the !! below is reached only with text. That text
            // must still be numeric, because toInt throws on anything else.
            if(TextUtils.isEmpty(intent.getStringExtra(SchoolCodeView.SCHOOLID))){
               ToastUtile.showText(this,"园所数据有误，请退出重试！")
            }else{
                MySchoolInfoActivity.startActivity(this,intent.getStringExtra(SchoolCodeView.SCHOOLID)!!.toInt())
            }

        }else if(v == findViewById<TextView>(R.id.send_btn)){
            // The link embeds the code as it is currently displayed, so it holds whatever
            // getSchoolCode last wrote. It also carries the school id extra, the user id, and
            // fixed query flags.
            val url = BaseUrls.WEB_BASIC_H5+ "?status=27&isCode=0&codeData="+ findViewById<TextView>(R.id.school_code).text + "&lookId="+ intent.getStringExtra(SchoolCodeView.SCHOOLID) + "&userId=" + getUserId_2() + "&share=1"
            // The title joins the stored userName with the school name extra.
            ShareUtile.shareNewWX(
                this,
                MySPreferences.getStringData("userName") + "老师正在邀请你加入${intent.getStringExtra(SchoolCodeView.SCHOOL_NAME)}机构",
                null,
                "快来加入我们的大家庭吧！",
                url,
                null
            )
        }else if(v == findViewById<TextView>(R.id.copy_btn)){
            // Copies the displayed text, so it copies the layout's default text if no code has
            // been shown yet.
            CopyUtil.copy(this, findViewById<TextView>(R.id.school_code).text.toString())
        }
    }

    override fun initViewClickListeners() {
        findViewById<TextView>(R.id.find_institution_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.send_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.copy_btn).setOnClickListener(this)
    }

    override fun iPresenter(): SchoolCodePresenter {
        return SchoolCodePresenter(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to ShareUtile so it can finish share flows it started.
        ShareUtile.onActivityResult(this@SchoolCodeActivity, requestCode, resultCode, data)
    }

    override fun initView(): Int {
        return R.layout.activity_school_code
    }

    companion object {

        /**
         * All three values may be null. The SCHOOLID one is later read as a string and parsed to
         * an Int.
         */
        fun startActivity(context: Context,schoolCode :String?,schoolId :String?,schoolName :String?) {
            val intent = Intent(context, SchoolCodeActivity::class.java)
            intent.putExtra(SchoolCodeView.SCHOOLCODE, schoolCode)
            intent.putExtra(SchoolCodeView.SCHOOLID, schoolId)
            intent.putExtra(SchoolCodeView.SCHOOL_NAME, schoolName)
            context.startActivity(intent)
        }
    }
}

/*
 * Draws an institution's join link as a QR code. The extras carry the code, id and name under
 * SchoolCodeView keys. The name and code go to text views, and the code and id are appended to
 * BaseUrls.WEB_BASIC_H5 to form the link that QREncode turns into a bitmap.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolCodeView
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import com.mylhyl.zxing.scanner.encode.QREncode

/** 机构二维码: the institution's join page (code, id, name as SchoolCodeActivity gets them) as a QR code to scan. */
class SchoolQRCodeActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        fun startActivity(context: Context, schoolCode: String?, schoolId: String?, schoolName: String?) {
            context.startActivity(Intent(context, SchoolQRCodeActivity::class.java).putExtra(SchoolCodeView.SCHOOLCODE, schoolCode)
                .putExtra(SchoolCodeView.SCHOOLID, schoolId).putExtra(SchoolCodeView.SCHOOL_NAME, schoolName))
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_school_qr_code

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        findViewById<ThemeStatusBarView>(R.id.status_bar).setTitleName("机构二维码")
        // A missing code becomes an empty string, which shows 暂无机构代码 and leaves codeData empty in
        // the link.
        val code = intent.getStringExtra(SchoolCodeView.SCHOOLCODE) ?: ""
        findViewById<TextView>(R.id.school_name_text).text = intent.getStringExtra(SchoolCodeView.SCHOOL_NAME)
        findViewById<TextView>(R.id.school_code_text).text = if (code.isEmpty()) "暂无机构代码" else "机构代码：$code"
        // For code A1 and id 15, the link ends with ?status=27&isCode=0&codeData=A1&lookId=15.
        val url = BaseUrls.WEB_BASIC_H5 + "?status=27&isCode=0&codeData=" + code + "&lookId=" + intent.getStringExtra(SchoolCodeView.SCHOOLID)
        // Encoding runs once here, on the main thread, at size 600.
        findViewById<ImageView>(R.id.qr_code_img).setImageBitmap(QREncode.Builder(this).setContents(url).setSize(600).build().encodeAsBitmap())
    }
}

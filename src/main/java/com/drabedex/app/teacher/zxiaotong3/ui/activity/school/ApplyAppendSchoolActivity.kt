/*
 * Sends a request to join an institution. The title bar's 提交 button reads the name and reason
 * fields and calls applyJoinSchool with userId and the SCHOOLID extra. A code of 200 shows a
 * toast, posts JoinSchoolEvent and closes the page; any other code shows the server's msg and
 * leaves the form filled.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.event.JoinSchoolEvent
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView
import de.greenrobot.event.EventBus

/** 申请加入机构: asks a certified institution (extra SCHOOLID, Int) to let the user in; a sent request posts JoinSchoolEvent. */
class ApplyAppendSchoolActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    companion object {
        const val SCHOOLID = "SCHOOLID"

        fun startActivity(context: Context, schoolId: Int) {
            context.startActivity(Intent(context, ApplyAppendSchoolActivity::class.java).putExtra(SCHOOLID, schoolId))
        }
    }

    /**
     * There is no presenter; the page calls NetHelper directly.
     */
    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView() = R.layout.activity_apply_append_school

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        val bar = findViewById<ThemeStatusBarView>(R.id.status_bar)
        bar.setTitleName("申请加入机构")
        bar.setRightText("提交")
        bar.setRightBtnClickListener {
            // The extra is read at tap time and defaults to 0 when missing; the fields are sent as
            // typed, empty text included.
            NetHelper.instance().knowledgeWebApi.applyJoinSchool(userId, intent.getIntExtra(SCHOOLID, 0), findViewById<EditText>(R.id.name_edit).text.toString(),
                findViewById<EditText>(R.id.reason_edit).text.toString()).call(this, {
                if (it.code == 200) {
                    showToast("申请已提交，请等待机构审核")
                    // JoinSchoolEvent is posted before finish, so subscribers hear of the request
                    // as this page closes.
                    EventBus.getDefault().post(JoinSchoolEvent())
                    finish()
                } else showToast(it.msg)
            })
        }
    }
}

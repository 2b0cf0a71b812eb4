/*
 * Displays one member's profile, identified by the MEMBER_ID and SCHOOL_ID extras that
 * startActivity puts in the Intent. It lets the user edit their own nickname or dial another
 * member. getData fills the views and wires up the edit and call buttons. The editor's result goes
 * to the presenter, and changeName then updates the screen and posts a
 * SchoolMemberInfoChangeEvent, so the member list can rename the same row. The PageLayout in
 * create covers ll_content and switches between the error state and the loaded content.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.my.recruit.widget.GlideCircleTransform
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.utilitys.StatusBarUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.SchoolMemberInfoChangeEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditNickTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryMemberDetailsResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AgenciesMembersDetailPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesMembersDetailView
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.activity_agencies_members_detail.*

class AgenciesMembersDetailActivity : BaseActivity<AgenciesMembersDetailPresenter>(), AgenciesMembersDetailView,
    View.OnClickListener {

    override fun initView(): Int {
        return R.layout.activity_agencies_members_detail
    }

    // Assigned in initializationActivity; as a lateinit property it throws if onNetSuccess or
    // onNetError runs before that.
    lateinit var create: PageLayout
    override fun onNetSuccess(message: String) {
        create.hide()
    }

    override fun onNetError(message: String) {
        create.showError()
    }

    companion object {
        fun startActivity(context: Context, memberId: Long, schoolId: Int) {
            val intent = Intent(context, AgenciesMembersDetailActivity::class.java)
            intent.putExtra(AgenciesMembersDetailView.MEMBER_ID, memberId)
            intent.putExtra(AgenciesMembersDetailView.SCHOOL_ID, schoolId)
            context.startActivity(intent)
        }
    }

    override fun iPresenter() = AgenciesMembersDetailPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        view_padding.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this))

        view_xian.visibility = View.INVISIBLE
        img_back.setOnClickListener(this)

        create = PageLayout.Builder(this).initPage(ll_content).create()
    }

    override fun changeName(name: String) {
        tv_name.text = name
        // The event carries the id from the launch Intent, or -1 if that extra is missing, so the
        // list can find the matching row by userId.
        val memberId = intent.getLongExtra(AgenciesMembersDetailView.MEMBER_ID, -1)
        EventBus.getDefault().post(
            SchoolMemberInfoChangeEvent(memberId, name)
        )
    }

    override fun getData(data: QueryMemberDetailsResponse.DataBean) {
        tv_title.text = data.userName + "的个人空间"
        Glide.with(this).load(data.userHeadImg).apply(
            RequestOptions().placeholder(R.drawable.ic_default_head)
                .transform(GlideCircleTransform(this))
        ).into(iv_imageview)
        tv_name.text = data.userName
        tv_phone.text = data.userPhone
        tv_agencies_name.text = data.mySchoolName
        // Compares the stored "userId" with the member's id. The edit icon shows only on one's own
        // profile and the call button only on other members' profiles, so exactly one of the two
        // is visible.
        iv_edit.visibility = if (MySPreferences.getLong("userId") == data.userId) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        tv_call_phone.visibility = if (MySPreferences.getLong("userId") == data.userId) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // Listeners are attached only once data has arrived, so taps on these views before that do
        // nothing.
        tv_call_phone.setOnClickListener(this)
        iv_edit.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // Only the new text is passed; unlike the list screen, no member id goes with it.
            // Missing data or a missing RESULT_TEXT makes the double-bang asserts throw.
            presenter.changeNickname(data!!.getStringExtra(EditNickTextActivity.RESULT_TEXT)!!)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            img_back -> {
                onBackPressed()
            }
            iv_edit -> {
                //编辑昵称
                val entity = EditNickTextEntity(
                    tv_name.text.toString(),
                    "请输入在机构所使用的昵称",
                    "编辑昵称",
                    4,
                    101
                )
                entity.inputType = 1
                entity.limitVisible = true //是否显示字符数
                entity.rightButtonText = "确定"
                entity.tip = "注意：\n在这里可以设置你在这个机构组织的昵称。这个昵称只会在此机构组织内显示。"
                EditNickTextActivity.startActivity(this, entity)
            }
            tv_call_phone -> {
                //打电话
                val dialog = TipsDialog(this)
                dialog.setContentText(tv_phone.text.toString())
                dialog.setTitleText("提示")
                dialog.setOkBtnText("拨打")
                dialog.setCancelText("取消")
                dialog.setOkClickListener {
                    val intent = Intent(Intent.ACTION_DIAL)
                    // Reads tv_phone at click time; ACTION_DIAL fills the number into the dialer
                    // without placing the call.
                    val data = Uri.parse("tel:" + tv_phone.text)
                    intent.data = data
                    startActivity(intent)
                }
                dialog.show()
            }
        }
    }

}

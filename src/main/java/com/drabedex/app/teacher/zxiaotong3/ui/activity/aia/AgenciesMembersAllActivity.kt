/*
 * Shows every member of an organization in a RecyclerView and lets the user open a member's detail
 * page, edit a member's nickname, or dial a member's phone. Tapping the logo stores that member's
 * userId in changeInUserId and launches EditNickTextActivity; onActivityResult then sends the
 * returned text with that id to the presenter. Member data arrives through onEventHomeMembers,
 * which replaces the adapter's list and sets the title count. A SchoolMemberInfoChangeEvent
 * renames the matching row, so a nickname changed on the detail screen also shows in this list.
 * The PageLayout in create wraps the list and switches between the error state and the loaded
 * list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.StatusBarUtil
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.SchoolMemberInfoChangeEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.EditNickTextEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AgenciesMembersAllPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AgenciesMembersAllAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.AgenciesMembersAllView
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import de.greenrobot.event.Subscribe
import kotlinx.android.synthetic.main.activity_agencies_members_all.*
import kotlinx.android.synthetic.main.layout_empty_school.view.*

/**
 * 全部成员
 */
class AgenciesMembersAllActivity : BaseActivity<AgenciesMembersAllPresenter>(), AgenciesMembersAllView,
    View.OnClickListener,
    BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    override fun initView(): Int {
        return R.layout.activity_agencies_members_all
    }

    companion object {
        /**
         * startActivity puts the school id under this key, so callers only need a Context and the
         * id.
         */
        val SCHOOL_ID = "SCHOOL_ID"
        fun startActivity(context: Context, schoolId: Int) {
            val intent = Intent(context, AgenciesMembersAllActivity::class.java)
            intent.putExtra(SCHOOL_ID, schoolId)
            context.startActivity(intent)
        }
    }

    // Id of the member whose nickname edit is in progress. It is set when the logo is tapped and
    // read in onActivityResult, so the result always applies to the row tapped last. It starts at
    // 0.
    var changeInUserId: Long = 0
    // Assigned in initializationActivity; as a lateinit property it throws if onNetError or
    // onNetSuccess runs before that.
    lateinit var create: PageLayout
    override fun iPresenter() = AgenciesMembersAllPresenter(this)

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        // Gives the spacer the status bar's height so the header sits below the status bar.
        view_padding.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(this))

        view_xian.visibility = View.INVISIBLE
        img_back.setOnClickListener(this)
        rv_agencies_members.layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; rows arrive later through setNewData in onEventHomeMembers.
        rv_agencies_members.adapter = AgenciesMembersAllAdapter(ArrayList(), this)
        (rv_agencies_members.adapter as AgenciesMembersAllAdapter).setOnRecyclerViewItemChildClickListener(this)
        create = PageLayout.Builder(this).initPage(rv_agencies_members).create()
    }

    // Child clicks are routed by view id, and position indexes the adapter's current data list.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.tv_name -> {
                //展示成员信息
                val data = (adapter as AgenciesMembersAllAdapter).data[position]
                AgenciesMembersDetailActivity.startActivity(this, data.userId, data.mySchoolId)
            }
            R.id.iv_logo -> {
                //编辑昵称
                val data = (adapter as AgenciesMembersAllAdapter).data[position]
                changeInUserId = data.userId
                // The 101 given here is the same value onActivityResult checks before applying the
                // new nickname.
                val entity = EditNickTextEntity(
                    data.userName,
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
            R.id.ll_callphone -> {
                //打电话
                val dialog = TipsDialog(this)
                dialog.setContentText((rv_agencies_members.adapter as AgenciesMembersAllAdapter).data[position].userPhone)
                dialog.setTitleText("提示")
                dialog.setOkBtnText("拨打")
                dialog.setCancelText("取消")
                // The phone number is read from the adapter again at click time, using the
                // position captured when the dialog opened.
                dialog.setOkClickListener {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    val data = Uri.parse("tel:" + (rv_agencies_members.adapter as AgenciesMembersAllAdapter).data[position].userPhone)
                    intent.data = data
                    startActivity(intent)
                }
                dialog.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The double-bang asserts throw if the editor returns RESULT_OK without data or without a
        // RESULT_TEXT extra.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            presenter.changeNickname(changeInUserId, data!!.getStringExtra(EditNickTextActivity.RESULT_TEXT)!!)
        }
    }

    @Subscribe
    fun onEvent(event: SchoolMemberInfoChangeEvent) {
        // Only the first row whose userId matches is renamed. If no row matches, the list is still
        // redrawn unchanged. These events come from AgenciesMembersDetailActivity.changeName.
        for (item in (rv_agencies_members.adapter as AgenciesMembersAllAdapter).data) {
            if (item.userId == event.userId) {
                item.userName = event.name
                break
            }
        }
        rv_agencies_members.adapter?.notifyDataSetChanged()
    }

    override fun onEventHomeMembers(members: ArrayList<HomeMemberEntity>) {
        val adapter = rv_agencies_members.adapter as AgenciesMembersAllAdapter
        // A new empty view showing 暂无成员 is inflated on every delivery and handed to the adapter as
        // its empty view.
        val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_school, null)
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        emptyView.tv_empty_school.text = "暂无成员"
        adapter.setEmptyView(false, emptyView)
        (rv_agencies_members.adapter as AgenciesMembersAllAdapter).setNewData(members)
        // The title shows the member count; for example, 3 members gives 全部成员(3).
        tv_title.text = "全部成员(" + members.size + ")"
    }

    override fun onNetError(message: String) {
        create.showError()
    }

    override fun onNetSuccess(message: String) {
        // Resets the title to plain text, which drops any count that onEventHomeMembers wrote.
        tv_title.text = "全部成员"
        create.hide()
    }

    override fun onClick(v: View?) {
        when (v) {
            img_back -> {
                onBackPressed()
            }
        }
    }

}

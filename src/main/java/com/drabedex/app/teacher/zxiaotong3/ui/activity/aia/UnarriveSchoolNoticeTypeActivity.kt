/*
 * Lets a teacher choose how absent-from-school notices are sent, set a time on each list row, and
 * return the chosen type to the screen that opened it. A caller starts it with startActivity, and
 * the presenter then hands rows to getAdapterData, which builds the adapter using the STATUS
 * extra. Clicking a row's time area opens an hour-minute dialog that writes the chosen time back
 * into that row. The save button confirms through a dialog and finishes with ResultCode and the
 * RESULT extra. The PageLayout wrapper shows or hides the network error state around the list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.ToastUtile
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.TeacherNoticeEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.UnarriveSchoolNoticeTypePresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.UnArriveSchoolNoticeAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TimeChooseHHMMDialog
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.UnarriveSchoolNoticeTypeView
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import de.greenrobot.event.EventBus
import kotlinx.android.synthetic.main.activity_select_unarrive_school_notice_type.*

class UnarriveSchoolNoticeTypeActivity : BaseActivity<UnarriveSchoolNoticeTypePresenter>()
        , UnarriveSchoolNoticeTypeView, BaseQuickAdapter.OnRecyclerViewItemChildClickListener {
    // Assigned in initializationActivity; onNetError and onNetSuccess depend on that having run
    // first.
    lateinit var create: PageLayout

    override fun onNetError(message: String?) {
        create.showError()
    }

    override fun onNetSuccess(message: String?) {
        create.hide()

    }
    companion object {

        val RequestCode = 105
        val ResultCode = 106
        val RESULT = "RESULT"
        val STATUS = "STATUS"
        val NOTOTIME = "NOTOTIME"
        val NOTOMANUALTIME = "NOTOMANUALTIME"

        /**
         * Any null or empty time is stored as an empty string, so the receiver reads a non-null
         * extra for both keys.
         */
        fun startActivity(context: Activity, status: Int, noToSchoolTime: String?, noToSchoolManualTime: String?) {
            val intent = Intent(context, UnarriveSchoolNoticeTypeActivity::class.java)
            intent.putExtra(STATUS, status)
            intent.putExtra(NOTOTIME, if (TextUtils.isEmpty(noToSchoolTime)) "" else noToSchoolTime)
            intent.putExtra(NOTOMANUALTIME, if (TextUtils.isEmpty(noToSchoolManualTime)) "" else noToSchoolManualTime)
            // The activity is started for a result, so the caller should check RequestCode and
            // then read RESULT when the result code is ResultCode.
            context.startActivityForResult(intent, RequestCode)
        }
    }

    // The position is captured when the row is clicked and reused later when the dialog completes.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.ll_time -> {
                val timeChooseHHMMDialog = TimeChooseHHMMDialog(this)
                // The callback changes only the tvTime of the clicked row and redraws just that
                // row, so other rows keep their values.
                timeChooseHHMMDialog.setChooseComplete({ dateTime ->
                    (rv_recyclerview.adapter as UnArriveSchoolNoticeAdapter).data[position].tvTime = (dateTime.formatText)
                    (rv_recyclerview.adapter as UnArriveSchoolNoticeAdapter).notifyItemChanged(position)
                })
                // The dialog opens at the row's current tvTime, so reopening it shows the last
                // value picked.
                timeChooseHHMMDialog.setDate(TimeChooseHHMMDialog.DateTime((rv_recyclerview.adapter as UnArriveSchoolNoticeAdapter).data[position].tvTime, 8, 0))
                timeChooseHHMMDialog.setTitleText("请选择时间")
                timeChooseHHMMDialog.show()

            }

        }
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        status_bar.setTitleName("未到校通知设置")
        status_bar.setRightText("保存")
        create = PageLayout.Builder(this)
                .initPage(rv_recyclerview)
                .create()

    }

    // Each delivery of data replaces the adapter and its listeners, so rows edited earlier are
    // dropped.
    override fun getAdapterData(data: ArrayList<UnArriveSchoolNoticeTypeEntity>) {
        rv_recyclerview.layoutManager = LinearLayoutManager(this)
        // STATUS falls back to 0 when the launching intent did not supply it.
        rv_recyclerview.adapter = UnArriveSchoolNoticeAdapter(intent.getIntExtra(STATUS, 0), data, this)
        (rv_recyclerview.adapter as UnArriveSchoolNoticeAdapter).setOnRecyclerViewItemChildClickListener(this)
        (rv_recyclerview.adapter as UnArriveSchoolNoticeAdapter).setEmptyView(false, LayoutInflater.from(this).inflate(R.layout.layout_empty_msg, null).apply {
            // The view is inflated without a parent, so it gets explicit match-parent params to
            // fill the list area.
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }

    override fun pageId(): Int {
        return 0
    }

    override fun iPresenter(): UnarriveSchoolNoticeTypePresenter {
        return UnarriveSchoolNoticeTypePresenter(this)
    }

    override fun initView(): Int {
        return R.layout.activity_select_unarrive_school_notice_type
    }

    // Other screens learn about the deletion only through this EventBus post.
    override fun deleteNoticeSuccess(id: Int) {
        EventBus.getDefault().post(TeacherNoticeEvent(0))
    }

    override fun initViewClickListeners() {

        status_bar.setRightBtnClickListener {
            // Before any data has arrived there is no adapter yet, so a tap on save does nothing.
            val chooses = (rv_recyclerview.adapter as? UnArriveSchoolNoticeAdapter)?.chooses ?: return@setRightBtnClickListener
            // If nothing is selected, a toast is shown and the screen stays open.
            if (chooses.size > 0) {
                val tipsDialog = TipsDialog(this)
                tipsDialog.setContentText("是否保存现在的选择？")
                tipsDialog.setTitleText("提示")
                tipsDialog.setOkBtnText("确定")
                tipsDialog.setCancelText("取消")
                tipsDialog.setOkClickListener {
                    // Hand the first selected type back to the caller
                    val intent = Intent()
                    intent.putExtra(RESULT, chooses.elementAt(0))
                    setResult(ResultCode, intent)
                    finish()
                }
                tipsDialog.show()

            } else {
                ToastUtile.showText(this, "请选择方式")
            }
        }
    }
}

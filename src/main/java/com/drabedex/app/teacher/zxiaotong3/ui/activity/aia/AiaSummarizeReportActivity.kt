/*
 * Shows a paged list of summary reports, filtered by date, date type and a class picked in a
 * dialog. The filter state lives in static fields on AiaSummarizeReportPresenter (date, type,
 * classId), which handlers set before calling presenter.getScrrenView with a page size of 50. The
 * presenter answers through the view callbacks. onEvent(DataBean) fills the adapter, onNetSuccess,
 * onNetEmpty and onNetError switch the PageLayout overlay, and onFinish stops the refresh spinner.
 * On the first response, while presenter.init is true, the class list is handed to the dialog and
 * its choice handler is wired, then init is cleared.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingMutilBaiscAdapter
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.event.AiaSchoolChooseEvent
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassReportEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SummaryReportResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiaSummarizeReportPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SummarizeReportAdapter
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseClassReportDialog
import com.drabedex.app.teacher.zxiaotong3.view.aia.AiaSummarizeReportView
import com.drabedex.app.teacher.zxiaotong3.weiget.OnDateClickListener
import com.drabedex.app.teacher.zxiaotong3.weiget.OnTypeClickListener
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import de.greenrobot.event.Subscribe

import kotlinx.android.synthetic.main.activity_summarize_report.*

import java.util.Date

/**
 * 总结报告列表
 */
class AiaSummarizeReportActivity:BaseActivity<AiaSummarizeReportPresenter>(), AiaSummarizeReportView, View.OnClickListener, PagingMutilBaiscAdapter.LoadMoreListener{


    /**
     * Built at the end of initializationActivity, so the net callbacks that use it must not run
     * before that, or the lateinit access throws.
     */
    lateinit var create: PageLayout

    var summarizeReportAdapter: SummarizeReportAdapter? = null

    /**
     * Created on first use. Every request passes its reportType and classId as strings, so
     * requests made before any choice use whatever the dialog starts with.
     */
    val chooseClassReportDialog:ChooseClassReportDialog by lazy { ChooseClassReportDialog(this) }

    companion object {
        val SCHOOL_ID = "SCHOOL_ID"
        val ROLE_ID = "ROLE_ID"
        /**
         * Puts both ids into the Intent as Int extras under the SCHOOL_ID and ROLE_ID keys.
         */
        fun startActivity(context: Context,schoolId:Int,role:Int) {
            context.startActivity(Intent(context, AiaSummarizeReportActivity::class.java).apply {
                putExtra(SCHOOL_ID,schoolId)
                putExtra(ROLE_ID,role)
            })
        }
    }

    override fun initView(): Int {
        return R.layout.activity_summarize_report
    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        view_xian.visibility = View.INVISIBLE
        tv_title.text = "总结报告"
        // Seeds the shared static date from the picker before any request, so the first query
        // matches what the picker shows.
        AiaSummarizeReportPresenter.date = date_choose.getDate()
        summarizeReportAdapter = SummarizeReportAdapter(arrayListOf(),this)
        recycle_view.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        recycle_view.isNestedScrollingEnabled = false
        recycle_view.adapter = summarizeReportAdapter
        // From here on, the adapter calls onLoadMoreRequested with the page it wants next.
        summarizeReportAdapter?.openLoadMore(recycle_view,this)

        // refresh() runs before cuurentPage is read, so the request uses the page the adapter
        // holds after refreshing. The same refresh-then-request order is repeated for a date
        // change, a class choice and a school event.
        swiptlayout.setOnRefreshListener {
            summarizeReportAdapter?.refresh()
            presenter.getScrrenView(summarizeReportAdapter?.cuurentPage!!,50,
                    presenter.init,chooseClassReportDialog.reportType.toString(),chooseClassReportDialog.classId.toString())
        }
        create = PageLayout.Builder(this@AiaSummarizeReportActivity)
                .initPage(content_container)
                .setEmpty(R.layout.layout_empty_only_text,2131297476)
                .create()
        // Keeps the overlay hidden until the first response decides between content, empty and
        // error.
        create.hide()
    }

    override fun initViewClickListeners() {
        img_back.setOnClickListener(this)
        // A type change only updates the static type and the picker. No reload is triggered until
        // a date is clicked.
        date_type.setOnTypeClickListener(object : OnTypeClickListener{
            override fun onClickType(mtype: String) {
                AiaSummarizeReportPresenter.type = mtype
                date_choose.setType(AiaSummarizeReportPresenter.type)
            }
        })
        date_choose.setOnDateClickListener(object : OnDateClickListener{
            override fun onClickType(mtype: String, mdate: Date) {
                AiaSummarizeReportPresenter.date = mdate
                summarizeReportAdapter?.refresh()
                presenter.getScrrenView(summarizeReportAdapter?.cuurentPage!!,50,
                        presenter.init,chooseClassReportDialog.reportType.toString(),chooseClassReportDialog.classId.toString())
            }
        })

        rl_filter.setOnClickListener { chooseClassReportDialog.show(chooseClassReportDialog.classId) }
    }

    override fun iPresenter(): AiaSummarizeReportPresenter = AiaSummarizeReportPresenter(this)

    override fun onClick(v: View?) {
        when(v){
            img_back -> onBackPressed()
        }
    }

    override fun pageId(): Int = 0

    override fun onNetSuccess(message: String?) {
        create.hide()
    }

    override fun onNetEmpty(message: String?) {
        create.showEmpty()
    }

    override fun onNetError(message: String?) {
        create.showError()
    }

    override fun onEvent(data: SummaryReportResponse.DataBean) {
        // Runs once, on the first response, because init is set to false at the end of this block.
        if (presenter.init) {
            chooseClassReportDialog.setDatas(data.classList as ArrayList<ClassReportEntity>, null)
            chooseClassReportDialog?.setOnCompleterChoose {
                AiaSummarizeReportPresenter.classId = it.classId
                tv_class_name.text = it.className
                summarizeReportAdapter?.refresh()
                presenter.getScrrenView(summarizeReportAdapter?.cuurentPage!!,50,
                    presenter.init,chooseClassReportDialog.reportType.toString(),chooseClassReportDialog.classId.toString())
            }
            // Copies the dialog's current classId into the shared static field, so it matches the
            // dialog even before the user picks a class.
            AiaSummarizeReportPresenter.classId = chooseClassReportDialog.classId
            presenter.init = false
        }

        // For example, currentPage 3 with totalPage 3 appends the list as the final page, while
        // currentPage 2 with totalPage 3 appends it and keeps loading more open.
        if (data.currentPage >= data.totalPage) {
            summarizeReportAdapter?.addCompleteData(data.list)
        } else {
            summarizeReportAdapter?.addLoadData(data.list)
        }
    }

    /**
     * A school change reloads the list with the current report type and class.
     */
    @Subscribe
    fun onEvent(event: AiaSchoolChooseEvent) {
        summarizeReportAdapter?.refresh()
        presenter.getScrrenView(summarizeReportAdapter?.cuurentPage!!,50,
                presenter.init,chooseClassReportDialog.reportType.toString(),chooseClassReportDialog.classId.toString())
    }

    override fun onFinish() {
        // The callback can arrive after the view is gone, so it returns early rather than touching
        // a null layout.
        if (swiptlayout == null) return
        swiptlayout.isRefreshing = false
    }

    override fun onLoadMoreRequested(page: Int) {
        presenter.getScrrenView(page,50,presenter.init,chooseClassReportDialog.reportType.toString(),
                chooseClassReportDialog.classId.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        // classId is static and outlives this screen, so it is zeroed here to stop the next
        // opening from starting with this class.
        AiaSummarizeReportPresenter.classId = 0
    }
}

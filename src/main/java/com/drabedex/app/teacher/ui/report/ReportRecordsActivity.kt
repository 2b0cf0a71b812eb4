/*
 * Shows a paged list of report records and opens a detail screen when one is tapped. initRecords
 * sets up the list view srv (layout, divider, click handling, load-more footer) and creates a
 * paging manager whose handler asks the presenter for pages and adds or clears list data. initData
 * then creates the presenter and starts the first refresh. The presenter answers through the three
 * onGetReportRecords callbacks, which pass results or errors to the paging manager and switch srv
 * between loading, data, empty and error states. pagingManager is shared by the list listeners and
 * these callbacks; before initRecords assigns it, every ?. call on it does nothing.
 */
package com.drabedex.app.teacher.ui.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.ext.BaseBrvahItemContract
import com.library.app.adapter.ext.BrvahPositionProvider
import com.library.app.adapter.ext.BrvahViewHolder
import com.library.app.adapter.utils.ItemClickListeners
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.click.debounce.ClickDebouncer
import com.library.app.utils.ResUtils
import com.library.app.utils.list.decoration.LinearItemDecoration
import com.library.app.utils.list.paging.PagingDataHandler
import com.library.app.utils.list.paging.PagingManager
import com.library.app.utils.thirdparty.paging.SrlBrvahPagingManager
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.response.ReportRecord
import com.drabedex.app.teacher.presenter.report.ReportPresenter
import com.drabedex.app.teacher.ui.base.BaseActivity
import com.drabedex.app.teacher.ui.common.widget.CustomBrvahLoadMoreView
import com.drabedex.app.teacher.ui.common.widget.StatefulRecyclerView
import com.drabedex.app.teacher.ui.report.iview.ReportRecordsIView
import com.drabedex.app.teacher.utils.net.ResponseHelper
import kotlinx.android.synthetic.main.activity_report_records.*

class ReportRecordsActivity : BaseActivity<ReportPresenter>(), ReportRecordsIView {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras, so nothing about which records to show is passed
            // in.
            context.startActivity(Intent(context, ReportRecordsActivity::class.java))
        }
    }

    // 分页管理器
    private var pagingManager: PagingManager<List<ReportRecord>>? = null

    override fun initView(savedInstanceState: Bundle?): Boolean {
        initRecords()
        return true
    }

    private fun initRecords() {
        srv.setEnableOverScrollBounce(false)
        srv.setEnableOverScrollDrag(false)
        srv.layoutManager = LinearLayoutManager(this)

        // 设置item绑定关系
        srv.setItemContract(object : BaseBrvahItemContract<ReportRecordViewBinder>() {
            override fun createViewBinder(viewType: Int): ReportRecordViewBinder {
                return ReportRecordViewBinder()
            }
        })

        // 设置item分割线
        val decoration = LinearItemDecoration(LinearLayoutManager.VERTICAL)
        // The divider is 0.5 dp, converted to pixels for the current screen density.
        decoration.setDividerHeight(ResUtils.dp2px(this, 0.5f))
        decoration.setDividerColor(Color.parseColor("#F5F5F5"))
        // 底部不显示分割线的数量
        decoration.setExcludeDividerCountFromBottom(2)
        // If dataView is null, no divider is added.
        srv.dataView?.addItemDecoration(decoration)

        // 设置item点击事件
        val listeners = ItemClickListeners.Builder()
                .click { parent, view, position ->
                    if (ClickDebouncer.check(view)) {
                        // A true result from the debouncer means a repeated tap on the same view,
                        // which is ignored so the detail screen opens only once.
                        return@click
                    }
                    val dataList = srv.dataList
                    // If the list is null or the item is not a ReportRecord, record is null and -1
                    // is passed as the report id.
                    val record = dataList?.get(position) as? ReportRecord
                    val reportId = record?.id ?: -1
                    ReportDetailActivity.start(this, reportId)
                }
                .build()
        // The click listeners are stored as shared info on the adapter;
        // ReportRecordViewBinder.onCreate reads them back through its provider to bind each row's
        // click.
        srv.dataAdapter?.setItemSharedInfo(listeners)

        // 设置上拉加载更多View
        srv.dataAdapter?.loadMoreModule?.loadMoreView = CustomBrvahLoadMoreView(
            ContextCompat.getColor(this, R.color.theme_yellow_medium)
        )

        // 设置各种事件监听
        srv.setOnErrorViewClickListener {
            // Tapping the error view and pulling to refresh both reload from the start, the same
            // way initData does.
            pagingManager?.startRefresh()
        }
        srv.setOnRefreshListener {
            pagingManager?.startRefresh()
        }
        srv.setOnLoadMoreListener {
            pagingManager?.startLoadMore()
        }

        // 初始化分页管理器
        pagingManager = SrlBrvahPagingManager(srv, srv.dataAdapter)
        // Links the paging manager to the list and the presenter: it chooses the page number, and
        // this handler requests, appends or clears the data.
        pagingManager?.setPagingDataHandler(object : PagingDataHandler<List<ReportRecord>> {
            override fun onAddData(newData: List<ReportRecord>) {
                srv.addData(newData)
            }

            override fun onRequestData(page: Int) {
                // presenter is null until initData calls initPresenter, so a request made earlier
                // is dropped.
                presenter?.getRecords(page)
            }

            override fun onClearData() {
                srv.clearData()
            }
        })
    }

    override fun initData() {
        super.initData()
        // The presenter has to exist before startRefresh, because the refresh asks it for the
        // first page.
        initPresenter(ReportPresenter(this))
        pagingManager?.startRefresh()
    }

    override fun getContentResource(): Int = R.layout.activity_report_records

    override fun onGetReportRecordsStart() {
        srv.showLoading()
    }

    override fun onGetReportRecordsSuccess(records: List<ReportRecord>?, hasMore: Boolean) {
        // The manager gets the new page and whether more exist; the list is then redrawn and shows
        // either the data or its empty view.
        pagingManager?.setSuccess(records, hasMore)
        srv.notifyDataSetChanged()
        srv.showDataOrEmpty()
    }

    override fun onGetReportRecordsError(e: Throwable) {
        // Only a failed refresh clears the list; a failed load-more keeps the pages already shown.
        if (pagingManager?.isRefreshing() == true) {
            srv.clearData() // 刷新出错时清空列表数据
            srv.notifyDataSetChanged()
        }
        pagingManager?.setError()
        srv.showError(ResponseHelper.getErrorMessage(e))
    }

    // One binder draws every row: onCreate runs once per view holder to attach the click handling,
    // and onBind fills that holder for each record.
    private class ReportRecordViewBinder : BaseItemViewBinder<ReportRecord, BrvahViewHolder>() {

        override fun onCreate(holder: BrvahViewHolder, adapter: RecyclerView.Adapter<*>, provider: ItemSharedInfoProvider?) {
            super.onCreate(holder, adapter, provider)
            ItemClickUtils.bindItemClick(holder, provider?.itemSharedInfo, adapter, BrvahPositionProvider())
        }

        override fun getLayoutResource(): Int = R.layout.item_report_record

        override fun onBind(holder: BrvahViewHolder, itemDataInfo: ItemDataInfo) {
            val record = castData(itemDataInfo.itemData)
            // The title joins reason and description with a slash, e.g. reasonStr "Spam" and
            // description "ads" give "Spam/ads".
            holder.setText(R.id.tv_title, "${record.reasonStr}/${record.description}")
            holder.setText(R.id.tv_date, record.createTime)
            // The result puts the status in brackets before the text, e.g. "[Done]Removed".
            holder.setText(R.id.tv_result, "[${record.processStatus}]${record.processResult}")
        }
    }
}

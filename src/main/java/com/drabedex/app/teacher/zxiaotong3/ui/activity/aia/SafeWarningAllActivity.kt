/*
 * Shows a paged three-column grid of safety-warning pictures and opens the tapped one in a
 * full-screen viewer. The presenter fetches pages through getData(page), and results come back
 * through the SafeWarningAllView callbacks. getData appends each page's list to the adapter,
 * onNetSuccess, onNetEmpty and onNetError switch the PageLayout overlay, and onFinish stops the
 * swipe-refresh spinner. Pull-to-refresh and end-of-list loading both go through the presenter.
 * Because of the lateinit field, initializationActivity must run before any network callback
 * arrives.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetAllFearEmoticonResponse
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.SafeWarningAllPresenter
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SafeWarningAllAdapter
import com.drabedex.app.teacher.zxiaotong3.view.aia.SafeWarningAllView
import com.drabedex.app.teacher.zxiaotong3.weiget.GridDividerItemDecoration
import com.drabedex.app.teacher.zxiaotong3.weiget.expandabletextview.UIUtil
import com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout.PageLayout

import kotlinx.android.synthetic.main.activity_safe_warning_all.*

class SafeWarningAllActivity : BaseActivity<SafeWarningAllPresenter>(), SafeWarningAllView,
    PagingBaiscAdapter.LoadMoreListener,
    BaseQuickAdapter.OnRecyclerViewItemChildClickListener {

    // Null until initializationActivity; refresh and item clicks dereference it with !!, so they
    // rely on that setup having run.
    var summarizeReportAllAdapter: SafeWarningAllAdapter?=null

    // PageLayout wrapped around the grid; lateinit, so a network callback before
    // initializationActivity would throw.
    lateinit var create : PageLayout


    // Intent extra keys written by startActivity; any reader must use the same strings.
    companion object{
        val FACEID ="FACEID"
        val CLASSID ="CLASSID"
        val STUDENTNAME ="STUDENTNAME"

        /**
         * The class id, face id and student name travel as intent extras under the keys above.
         */
        fun startActivity(context: Activity, classId: Int, faceId: String,studentName:String) {
            val intent = Intent(context, SafeWarningAllActivity::class.java)
            intent.putExtra(CLASSID,classId)
            intent.putExtra(FACEID,faceId)
            intent.putExtra(STUDENTNAME,studentName)
            context.startActivity(intent)
        }
    }

    override fun iPresenter() = SafeWarningAllPresenter(this)

    override fun initView() = R.layout.activity_safe_warning_all

    // The back arrow arrives here because initViewClickListeners registers this activity as its
    // click listener.
    override fun onClick(v: View) {
        super.onClick(v)
        when(v){
            img_back->onBackPressed()
        }

    }

    override fun initializationActivity(savedInstanceState: Bundle?) {
        statusBarMode(true)
        tv_title.text = "安全告警"
        view_xian.visibility = View.INVISIBLE
        summarizeReportAllAdapter = SafeWarningAllAdapter(ArrayList(),this)
        // Three columns; the divider spacing of 7.5dp and 5dp is converted to pixels for this
        // device, drawn in white.
        clazz_pics_list.layoutManager = GridLayoutManager(this, 3)
        clazz_pics_list.addItemDecoration(
            GridDividerItemDecoration(
                UIUtil.dip2px(this, 7.5f),
                UIUtil.dip2px(this, 5.0f), resources.getColor(R.color.white)
            )
        )
        clazz_pics_list.adapter = summarizeReportAllAdapter
        summarizeReportAllAdapter?.setOnRecyclerViewItemChildClickListener(this)
        // When the list scrolls to its end, the adapter calls onLoadMoreRequested with the page to
        // fetch.
        summarizeReportAllAdapter?.openLoadMore(clazz_pics_list, this)
        swiptlayout.setOnRefreshListener {
            summarizeReportAllAdapter?.refresh()
            // refresh() runs first, so the request uses cuurentPage as it stands after the reset.
            presenter.getData(summarizeReportAllAdapter!!.cuurentPage)
        }
        // Only the empty layout is configured here; showEmpty shows it in place of the grid.
        create = PageLayout.Builder(this).initPage(clazz_pics_list)
            .setEmpty(R.layout.layout_empty_only_text, R.id.img_error_logo).create()
    }

    override fun initViewClickListeners() {
        img_back.setOnClickListener(this)
    }

    override fun onNetEmpty(message: String?) {
        create.showEmpty()
    }

    override fun onNetError(message: String?) {
        create.showError()
    }

    override fun onFinish() {
        // The synthetic view lookup can yield null once the layout is gone, so a late callback
        // returns early.
        if (swiptlayout == null)return
        swiptlayout.isRefreshing=false
    }

    override fun onNetSuccess(message: String?) {
        create.hide()
    }

    override fun onLoadMoreRequested(page: Int) {
        presenter.getData(page)
    }

    override fun getData(data: GetAllFearEmoticonResponse.DataBean) {
        // A last page ends paging, and the other pages keep it open: currentPage 3 of totalPage 3
        // goes to addCompleteData, and 1 of 3 goes to addLoadData. A totalPage of 0 also counts as
        // complete.
        if (data.currentPage >= data.totalPage){
            summarizeReportAllAdapter?.addCompleteData(data.list)
        }else{
            summarizeReportAllAdapter?.addLoadData(data.list)
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*>?,
        view: View?,
        position: Int
    ) {
        // Each loaded item is copied into a PushEntity in the same order, so position indexes the
        // matching picture in the viewer's list.
        val data = summarizeReportAllAdapter!!.data
        val pushEntitys = ArrayList<PushEntity>()
        data.forEach {
            val pushEntity = PushEntity()
            pushEntity.faceId = it.faceId
            pushEntity.faceBox = it.faceBox
            pushEntity.imageHeight = it.imageHeight
            pushEntity.imageWidth = it.imageWidth
            pushEntity.imgUrl = it.imgUrl
            pushEntity.emotion = it.emotion
            pushEntity.className = it.className
            pushEntity.imgTime = it.imgTime
            // Each pass adds exactly one entity.
            pushEntitys.addAll(java.util.ArrayList(listOf<PushEntity>(pushEntity)))
        }
        // isMore is false, and the student name comes from the presenter's companion field rather
        // than from this activity's intent.
        SafeWarningPictureLookActivity.startActivity(this,pushEntitys,position,false,
            SafeWarningAllPresenter.studentName)
    }
}

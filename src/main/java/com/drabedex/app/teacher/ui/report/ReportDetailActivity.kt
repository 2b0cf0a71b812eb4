/*
 * Shows one report record's reason, description, time, attached images and processing result,
 * fetched by the presenter using the record id passed in the launching Intent. The presenter
 * reports back through the start, success and error callbacks, which switch the state manager
 * between loading, data and error views. Images go into a mutable list that the grid adapter reads
 * directly, so each update refills that list and then notifies the adapter. Tapping an image opens
 * a full-screen preview positioned at that image.
 */
package com.drabedex.app.teacher.ui.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.impl.BaseItemContract
import com.library.app.adapter.impl.SimpleAdapter
import com.library.app.adapter.impl.SimpleViewHolder
import com.library.app.adapter.utils.ItemClickListeners
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.adapter.utils.PositionProvider
import com.library.app.image.loader.ext.ImageLoaders
import com.library.app.state.impl.SimpleStateManager
import com.library.app.utils.ResUtils
import com.library.app.utils.ViewUtils
import com.library.app.utils.adaption.bounds.ScreenUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.ImageUrlProvider
import com.drabedex.app.teacher.data.entity.response.ReportRecord
import com.drabedex.app.teacher.presenter.report.ReportPresenter
import com.drabedex.app.teacher.ui.base.BaseActivity
import com.drabedex.app.teacher.ui.common.PhotoPreviewDialog
import com.drabedex.app.teacher.ui.common.widget.state.DataErrorView
import com.drabedex.app.teacher.ui.report.iview.ReportDetailIView
import com.drabedex.app.teacher.utils.StateUtils
import com.drabedex.app.teacher.utils.net.ResponseHelper

class ReportDetailActivity : BaseActivity<ReportPresenter>(), ReportDetailIView {

    companion object {
        /**
         * Intent extra key shared by start and both places that read the id, so they must stay
         * identical.
         */
        private const val ARG_RECORD_ID = "recordId"
        @JvmStatic
        fun start(context: Context, recordId: Int) {
            context.startActivity(
                Intent(context, ReportDetailActivity::class.java).apply {
                    putExtra(ARG_RECORD_ID, recordId)
                }
            )
        }
    }

    private var stateManager: SimpleStateManager? = null
    private var dataErrorView: DataErrorView? = null
    /**
     * The same list instance is handed to the adapter, so it must be changed in place rather than
     * reassigned, or the grid would keep showing the old list.
     */
    private var imageList: ArrayList<String>? = null
    private var imageAdapter: SimpleAdapter? = null

    override fun initView(savedInstanceState: Bundle?): Boolean {
        stateManager = SimpleStateManager().apply {
            // The state manager wraps the root layout; its retry callback repeats the detail
            // request with the same id, falling back to -1 when the extra or Intent is missing.
            // The first component of the result is kept as the error view so its message can be
            // set later.
            dataErrorView = StateUtils.initStateManager(
                this,
                findViewById<ConstraintLayout>(R.id.cl_root),
                { _ ->
                    presenter?.getDetail(intent?.getIntExtra(ARG_RECORD_ID, -1) ?: -1)
                },
                R.layout.state_loading_primary,
                true,
                findViewById<ScrollView>(R.id.sc)
            ).component1()
        }
        initImageList()
        return true
    }

    private fun initImageList() {
        imageList = arrayListOf()

        imageAdapter = SimpleAdapter(imageList)

        // Five columns: screen width minus 16dp side margins and four 6dp gaps
        val screenWidth = ScreenUtils.getActivityScreenInfo(this).widthPixels.toFloat()
        val imageSpacing = ResUtils.dp2px(this, 6f)
        // For example, a 1080px-wide screen at 3x density gives 18px gaps and 48px margins, so
        // (1080 - 96 - 72) / 5 = 182.4, truncated to 182px per square cell.
        val imageSize = ((screenWidth - ResUtils.dp2px(this, 16f) * 2 - imageSpacing * (5 - 1)) / 5).toInt()
        imageAdapter?.setItemContract(object : BaseItemContract<ImageItemViewBinder>() {
            override fun createViewBinder(viewType: Int): ImageItemViewBinder {
                return ImageItemViewBinder(imageSize)
            }
        })
        // This click listener is the shared info each binder attaches in onCreate, and the
        // position it reports indexes into imageList.
        imageAdapter?.setItemSharedInfo(
            ItemClickListeners.Builder<Any>()
                .click { _, _, position ->
                    showPreviewDialog(position)
                }
                .build()
        )

        findViewById<RecyclerView>(R.id.rv_images).layoutManager = GridLayoutManager(this, 5)
        // The 5 here and in the layout manager must match the column count used to compute
        // imageSize, or cells would not fit the row.
        findViewById<RecyclerView>(R.id.rv_images).addItemDecoration(
            GridSpacingItemDecoration(5, imageSpacing.toInt(), false)
        )
        findViewById<RecyclerView>(R.id.rv_images).adapter = imageAdapter
    }

    /**
     * Each stored URL string is wrapped as a preview provider; an empty or null list returns early
     * and shows no dialog.
     */
    private fun showPreviewDialog(position: Int) {
        val data = imageList
        if (data.isNullOrEmpty()) return
        val list = arrayListOf<ImageUrlProvider>()
        data.forEach {
            list.add(ImageUrlProvider.Impl(it))
        }
        PhotoPreviewDialog(this, PhotoPreviewDialog.createBuilder()).show(list, position)
    }

    override fun initData() {
        super.initData()
        initPresenter(ReportPresenter(this))
        // Without the extra, -1 is sent as the id.
        presenter?.getDetail(intent?.getIntExtra(ARG_RECORD_ID, -1) ?: -1)
    }

    override fun onGetReportDetailStart() {
        stateManager?.showLoading()
    }

    override fun onGetReportDetailSuccess(record: ReportRecord) {
        stateManager?.showData()
        // Missing text fields fall back to a fixed placeholder string instead of showing blank.
        findViewById<TextView>(R.id.tv_reason).text = record.reasonStr ?: "暂无"
        findViewById<TextView>(R.id.tv_desc).text = record.description ?: "暂无"
        findViewById<TextView>(R.id.tv_time).text = record.createTime ?: "暂无"

        // Clearing first means a retry or repeat success replaces the images instead of appending
        // duplicates.
        imageList?.clear()
        val images = record.images
        // With no images, both the section title and the grid are hidden so no empty header
        // remains.
        if (images.isNullOrEmpty()) {
            ViewUtils.gone(findViewById<TextView>(R.id.tv_image_title))
            ViewUtils.gone(findViewById<RecyclerView>(R.id.rv_images))
        } else {
            ViewUtils.visible(findViewById<TextView>(R.id.tv_image_title))
            ViewUtils.visible(findViewById<RecyclerView>(R.id.rv_images))
            imageList?.addAll(images)
        }
        // Called in both branches so a record with no images also empties the grid.
        imageAdapter?.notifyDataSetChanged()

        findViewById<TextView>(R.id.tv_result).text = "[${record.processStatus}] ${record.processResult}"
    }

    override fun onGetReportDetailError(e: Throwable) {
        stateManager?.showError()
        // The error view shows a message derived from the throwable, with a fixed fallback text.
        dataErrorView?.setText(ResponseHelper.getErrorMessage(e, "请求失败"))
    }

    override fun getContentResource(): Int {
        return R.layout.activity_report_detail
    }

    /**
     * Each grid cell is forced to a square of the precomputed pixel size.
     */
    private class ImageItemViewBinder(val itemSize: Int)
        : BaseItemViewBinder<String, SimpleViewHolder>() {

        override fun onCreate(
            holder: SimpleViewHolder,
            adapter: RecyclerView.Adapter<*>,
            provider: ItemSharedInfoProvider?
        ) {
            super.onCreate(holder, adapter, provider)
            // Sizing is done once when the holder is created, since the size is the same for every
            // item.
            val rootParams = holder.itemView.layoutParams
            rootParams.width = itemSize
            rootParams.height = itemSize
            holder.itemView.layoutParams = rootParams
            ItemClickUtils.bindItemClick(holder, provider?.itemSharedInfo, adapter, PositionProvider.DEFAULT)
        }

        override fun onBind(holder: SimpleViewHolder, itemDataInfo: ItemDataInfo) {
            // Each item is a remote image URL string loaded into the cell's image view.
            val data = castData<String>(itemDataInfo.itemData)
            ImageLoaders.def().loadRemote(holder.getView(R.id.iv_image), data)
        }

        override fun getLayoutResource(): Int {
            return R.layout.item_report_detail_image
        }

    }

}

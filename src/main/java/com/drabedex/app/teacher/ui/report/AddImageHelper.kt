/*
 * Manages a grid of picked images with a trailing "add" tile, capped at maxImages. The constructor
 * builds the list, adapter, click routing and grid layout. Tapping the add tile opens a
 * multi-image picker, tapping an image previews all picked images, and the delete icon removes
 * one. Every change edits dataList and then calls notifyDataSetChanged. Callers read the current
 * picks through the images property.
 */
package com.drabedex.app.teacher.ui.report

import android.app.Activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.impl.BaseItemContract
import com.library.app.adapter.impl.SimpleAdapter
import com.library.app.adapter.impl.SimpleMultiTypeItem
import com.library.app.adapter.impl.SimpleViewHolder
import com.library.app.adapter.utils.ItemClickListeners
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.adapter.utils.PositionProvider
import com.library.app.image.loader.ext.ImageLoaders
import com.library.app.utils.ResUtils
import com.library.app.utils.adaption.bounds.ScreenUtils
import com.library.app.wrapper.media.MediaInfo
import com.library.app.wrapper.toast.Toaster
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors

class AddImageHelper(
        activity: Activity,
        rv: RecyclerView,
        unavailableWidth: Float,
        itemSpanCount: Int,
        private val maxImages: Int = 9) {

    companion object {
        const val ITEM_TYPE_ADD_IMAGE = 1
        const val ITEM_TYPE_IMAGE = 2
    }

    /**
     * Holds image items in pick order, optionally followed by a single ITEM_TYPE_ADD_IMAGE
     * placeholder. The adapter shares this list, so any edit here needs a notify call afterwards.
     */
    private val dataList = ArrayList<SimpleMultiTypeItem<Any>>()
    private val adapter = SimpleAdapter(dataList)

    init {
        // The "add image" placeholder stays as the last item while below the limit
        dataList.add(SimpleMultiTypeItem(ITEM_TYPE_ADD_IMAGE, ""))
        adapter.setItemSharedInfo(ItemClickListeners.Builder()
                .click { _, _, position ->
                    when (dataList[position].itemViewType) {
                        ITEM_TYPE_ADD_IMAGE -> {
                            onAddImageClicked(activity)
                        }
                        ITEM_TYPE_IMAGE -> {
                            onImageClicked(activity, position)
                        }
                    }
                }
                .childClick { _, view, position ->
                    when (view.id) {
                        R.id.iv_delete -> {
                            onDeleteImageClicked(position)
                        }
                    }
                }.build())

        // Each tile width comes from the screen width minus the caller's reserved width and the
        // gaps between columns. For example, 1080 screen px, 60 reserved, 3 columns and 18 px
        // spacing give a total gap of 36, so each tile is (1080 - 60 - 36) / 3 = 328 px.
        val screenWidth = ScreenUtils.getActivityScreenInfo(activity).widthPixels.toFloat()
        val spanCount = if (itemSpanCount < 0) 1 else itemSpanCount
        val spacingSize = ResUtils.dp2px(activity, 6f)
        val spacingWidth = if (spanCount > 1) ((spanCount - 1) * spacingSize) else 0f
        val itemWidth = (screenWidth - unavailableWidth - spacingWidth) / spanCount

        // The same binder type is returned for every viewType, so one layout serves both the add
        // tile and image tiles; onBind tells them apart by itemViewType.
        adapter.setItemContract(object: BaseItemContract<ImageItemViewBinder>() {
            override fun createViewBinder(viewType: Int): ImageItemViewBinder {
                return ImageItemViewBinder(itemWidth.toInt())
            }
        })

        rv.layoutManager = GridLayoutManager(activity, spanCount)
        // With a single column there are no gaps, which matches the zero spacingWidth used in the
        // width calculation.
        if (spanCount > 1) {
            rv.addItemDecoration(GridSpacingItemDecoration(spanCount, spacingSize.toInt(), false))
        }
        rv.setAdapter(adapter)
    }

    private fun onAddImageClicked(activity: Activity) {
        val index = dataList.size - 1
        val item = dataList[index]
        // The picker only opens when the placeholder is still last; once the list is full and the
        // placeholder has been dropped, this returns early.
        if (item.itemViewType != ITEM_TYPE_ADD_IMAGE) {
            return
        }
        // The slots left equal maxImages minus the picked images, excluding the placeholder. For
        // example, max 9 with 3 images plus placeholder gives size 4, so 9 - 3 = 6.
        val leftSize = maxImages - (dataList.size - 1)
        if (leftSize <= 0) {
            return
        }
        MediaSelectors.multiImage(activity, leftSize).start { task ->
            if (task.isSucceeded) {
                val result = task.data
                if (result == null) {
                    return@start
                }
                // The placeholder is removed before new items are appended, so they stay ahead of
                // it, and is then re-added after them. This uses the index captured before the
                // picker opened.
                dataList.removeAt(index)
                result.forEachIndexed { _, mediaInfo ->
                    dataList.add(SimpleMultiTypeItem(ITEM_TYPE_IMAGE, mediaInfo))
                }
                // The placeholder comes back only while below the limit. For example, 3 images
                // plus 6 picked reach 9, so no add tile remains.
                if (dataList.size < maxImages) {
                    dataList.add(item)
                }
                adapter.notifyDataSetChanged()
            } else {
                Toaster.show(task.msg)
            }
        }
    }

    private fun onImageClicked(activity: Activity, position: Int) {
        // Images are collected up to the placeholder, which is always last, so the preview list
        // matches the grid order and positions.
        val images = ArrayList<MediaInfo>()
        for (data in dataList) {
            if (data.itemViewType == ITEM_TYPE_ADD_IMAGE) {
                break
            }
            images.add(data.data as MediaInfo)
        }
        if (images.isEmpty()) {
            return
        }
        // An out-of-range position falls back to the first image instead of failing.
        val positionToPreview = if ((position in 0..(images.size - 1))) position else 0
        MediaSelectors.preview(activity, images, positionToPreview)
    }

    private fun onDeleteImageClicked(position: Int) {
        // Positions outside the list and placeholder taps are ignored, so only ITEM_TYPE_IMAGE
        // entries can be removed.
        if (position !in 0..(dataList.size - 1)) {
            return
        }
        val item = dataList[position]
        if (item.itemViewType != ITEM_TYPE_IMAGE) {
            return
        }
        dataList.removeAt(position)
        // After deleting from a full list there is no placeholder left, so one is appended. For
        // example, 9 images drop to 8 plus the add tile.
        if (dataList.isEmpty() || dataList[dataList.size - 1].itemViewType != ITEM_TYPE_ADD_IMAGE) {
            dataList.add(SimpleMultiTypeItem(ITEM_TYPE_ADD_IMAGE, ""))
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Builds a new list on each read, holding only the picked images in display order and never
     * the placeholder.
     */
    val images: List<MediaInfo>
        get() {
            val images = ArrayList<MediaInfo>()
            dataList.forEachIndexed { _, data ->
                if (data.itemViewType != ITEM_TYPE_IMAGE) {
                    return@forEachIndexed
                }
                images.add(data.data as MediaInfo)
            }
            return images;
        }

    internal class ImageItemViewBinder(
            val itemSize: Int) : BaseItemViewBinder<SimpleMultiTypeItem<Any>, SimpleViewHolder>() {

        /**
         * Each tile is forced to an itemSize square once, when its holder is created, so rebinding
         * never resizes it.
         */
        override fun onCreate(holder: SimpleViewHolder, adapter: RecyclerView.Adapter<*>, sharedInfoProvider: ItemSharedInfoProvider?) {
            super.onCreate(holder, adapter, sharedInfoProvider)
            val layoutParams = holder.itemView.layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
            holder.itemView.layoutParams = layoutParams
            val sharedInfo = sharedInfoProvider?.itemSharedInfo
            // Both the tile and its iv_delete child report to the shared listeners built in
            // AddImageHelper's init block, which dispatch on itemViewType and view id.
            ItemClickUtils.bindItemClick(holder, sharedInfo, adapter, PositionProvider.DEFAULT)
            ItemClickUtils.bindItemChildClick(R.id.iv_delete, holder, sharedInfo, adapter, PositionProvider.DEFAULT)
        }

        override fun onBind(holder: SimpleViewHolder, itemDataInfo: ItemDataInfo) {
            val item = castData<SimpleMultiTypeItem<Any>>(itemDataInfo.itemData)
            // The two item types differ only in the image source and the setGone flag passed for
            // iv_delete.
            when (item.itemViewType) {
                ITEM_TYPE_ADD_IMAGE -> {
                    holder.setImageResource(R.id.iv_image, R.drawable.ic_logo_add)
                    holder.setGone(R.id.iv_delete, false)
                }
                ITEM_TYPE_IMAGE -> {
                    ImageLoaders.def().loadRemote(holder.getView(R.id.iv_image), (item.data as MediaInfo).uri)
                    holder.setGone(R.id.iv_delete, true);
                }
            }
        }

        override fun getLayoutResource(): Int = R.layout.item_report_image
    }
}

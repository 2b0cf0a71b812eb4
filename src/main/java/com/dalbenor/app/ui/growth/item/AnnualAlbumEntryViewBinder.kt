/*
 * Renders one annual photo-album entry row in a RecyclerView from a StringAndBoolean item. Click
 * handling is attached once when the holder is created, and each bind sets the row's background
 * and label from the item's position and string.
 */
package com.dalbenor.app.ui.growth.item

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.impl.SimpleViewHolder
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.adapter.utils.PositionProvider
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.StringAndBoolean

class AnnualAlbumEntryViewBinder :
    BaseItemViewBinder<StringAndBoolean, SimpleViewHolder>() {

    override fun onCreate(holder: SimpleViewHolder, adapter: RecyclerView.Adapter<*>, provider: ItemSharedInfoProvider?) {
        super.onCreate(holder, adapter, provider)
        // Attached at creation rather than in onBind, so rebinding does not add listeners again;
        // the shared info is null when no provider is passed.
        ItemClickUtils.bindItemClick(holder, provider?.itemSharedInfo, adapter, PositionProvider.DEFAULT)
    }

    override fun getLayoutResource(): Int {
        return R.layout.item_annual_photo_album_entry
    }

    override fun onBind(holder: SimpleViewHolder, itemDataInfo: ItemDataInfo) {

        // Alternate the entry background between even and odd positions
        val tv = holder.getView<TextView>(R.id.tv)
        // Position 0 or 2 gets the film background, and 1 or 3 gets stars.
        if (itemDataInfo.itemPosition % 2 == 0) {
            tv.setBackgroundResource(R.drawable.ic_film_bg)
        } else {
            tv.setBackgroundResource(R.drawable.ic_stars_bg)
        }

        // The label is the item's str with 年度 appended; its boolean is not read here.
        holder.setText(R.id.tv, "${castData(itemDataInfo.itemData).str}年度")
    }
}

/*
 * Binds one curator entry to its list row, showing an avatar and three labelled lines (name,
 * relationship, phone), each filled into a string resource template. Click handling for the delete
 * control is attached once in onCreate, while onBind only fills views, so recycled holders keep
 * their listener.
 */
package com.drabedex.app.teacher.ui.curator.item

import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.ext.BrvahPositionProvider
import com.library.app.adapter.ext.BrvahViewHolder
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.image.loader.ext.ImageLoaders
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.response.CuratorInfo
import com.drabedex.app.teacher.data.source.utils.ServerConstants
import com.drabedex.app.teacher.utils.image.ImageUrlUtils

class CuratorInfoViewBinder : BaseItemViewBinder<CuratorInfo, BrvahViewHolder>() {

    override fun onCreate(holder: BrvahViewHolder, adapter: RecyclerView.Adapter<*>, sharedInfoProvider: ItemSharedInfoProvider?) {
        super.onCreate(holder, adapter, sharedInfoProvider)
        // Only the fl_delete_curator container gets a child-click binding, and it routes through
        // the adapter's shared item info. BrvahPositionProvider supplies the position handed to
        // that listener.
        ItemClickUtils.bindItemChildClick(R.id.fl_delete_curator, holder, sharedInfoProvider?.itemSharedInfo, adapter, BrvahPositionProvider())
    }

    override fun onBind(holder: BrvahViewHolder, itemDataInfo: ItemDataInfo) {
        // The result is used as nullable throughout. A null curator or a null field does not
        // throw: name and phone fall back to "--", and the avatar URL and relationType go to their
        // helpers possibly null.
        val curator = castData<CuratorInfo>(itemDataInfo.itemData)
        ImageLoaders.def()
                .loadRemote(holder.getView(R.id.iv_avatar), ImageUrlUtils.getResizedBosUrl(curator?.parentBasePic))

        val nameText = String.format(holder.itemView.context.getString(R.string.curator_name_s1),
                curator?.name ?: "--")
        holder.setText(R.id.tv_curator_name, nameText)

        // The raw relationType code is turned into display text by
        // ServerConstants.CuratorRelationType.desc before it is put into the relationship_s1
        // template.
        val relationTypeText = String.format(holder.itemView.context.getString(R.string.relationship_s1),
                ServerConstants.CuratorRelationType.desc(curator?.relationType))
        holder.setText(R.id.tv_curator_relation_type, relationTypeText)

        val phoneText = String.format(holder.itemView.context.getString(R.string.phone_number_s1),
                curator?.phoneNumber ?: "--")
        holder.setText(R.id.tv_curator_phone, phoneText)
    }

    override fun getLayoutResource(): Int {
        return R.layout.item_curator_info
    }
}

/*
 * Renders one selectable relationship option as a row with a checkbox and a label. The whole row
 * is clickable through the adapter's shared click listeners, and the checked state comes from the
 * bound SelectableInt.
 */
package com.drabedex.app.teacher.ui.curator.item

import androidx.recyclerview.widget.RecyclerView

import com.library.app.adapter.base.BaseItemViewBinder
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.impl.SimpleViewHolder
import com.library.app.adapter.utils.ItemClickUtils
import com.library.app.adapter.utils.PositionProvider
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.data.entity.SelectableInt
import com.drabedex.app.teacher.data.source.utils.ServerConstants

class CuratorRelationTypeViewBinder : BaseItemViewBinder<SelectableInt, SimpleViewHolder>() {

    override fun onCreate(holder: SimpleViewHolder, adapter: RecyclerView.Adapter<*>, sharedInfoProvider: ItemSharedInfoProvider?) {
        super.onCreate(holder, adapter, sharedInfoProvider)
        // The click is bound to the whole item view, not to the checkbox alone, using the default
        // position lookup.
        ItemClickUtils.bindItemClick(holder, sharedInfoProvider?.itemSharedInfo, adapter, PositionProvider.DEFAULT)
    }

    override fun onBind(holder: SimpleViewHolder, itemDataInfo: ItemDataInfo) {
        val model = castData<SelectableInt>(itemDataInfo.itemData)
        // The checkbox only mirrors model.isSelected on each bind. Changing the selection means
        // updating the model and rebinding.
        holder.setChecked(R.id.cb_check, model.isSelected)
        // The integer value is shown through the same CuratorRelationType.desc mapping used for
        // curator rows.
        holder.setText(R.id.tv_relation_type, ServerConstants.CuratorRelationType.desc(model.i))
    }

    override fun getLayoutResource(): Int {
        return R.layout.item_curator_relation_type
    }
}

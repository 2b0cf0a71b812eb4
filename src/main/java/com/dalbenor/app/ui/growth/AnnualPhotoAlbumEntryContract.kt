package com.dalbenor.app.ui.growth

import com.dalbenor.app.ui.growth.item.AnnualAlbumEntryViewBinder
import com.library.app.adapter.impl.BaseItemContract

/** Every annual album entry is drawn by AnnualAlbumEntryViewBinder. */
class AnnualPhotoAlbumEntryContract : BaseItemContract<AnnualAlbumEntryViewBinder>() {
    override fun createViewBinder(viewType: Int) = AnnualAlbumEntryViewBinder()
}

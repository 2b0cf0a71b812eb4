/*
 * Base for item binders of type T. It inflates getLayoutResource() into the parent without
 * attaching it. Payload binds go to the plain onBind, so a subclass writes one bind, and the other
 * lifecycle callbacks are left empty.
 */
package com.library.app.adapter.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.library.app.adapter.core.ItemDataInfo
import com.library.app.adapter.core.ItemSharedInfoProvider
import com.library.app.adapter.core.ItemViewBinder
import com.library.app.adapter.core.ItemViewHolder

/** Binder of items of type T: inflates getLayoutResource(); lifecycle callbacks do nothing by default. */
abstract class BaseItemViewBinder<T, VH> : ItemViewBinder<VH> where VH : RecyclerView.ViewHolder, VH : ItemViewHolder<VH> {

    abstract fun getLayoutResource(): Int

    override fun onCreateItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getLayoutResource(), parent, false)

    override fun onCreate(holder: VH, adapter: RecyclerView.Adapter<*>, sharedInfoProvider: ItemSharedInfoProvider?) {}

    abstract override fun onBind(holder: VH, itemDataInfo: ItemDataInfo)

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    override fun onBind(holder: VH, itemDataInfo: ItemDataInfo, payloads: List<*>) = onBind(holder, itemDataInfo)

    override fun onViewAttachedToWindow(holder: VH) {}

    override fun onViewDetachedFromWindow(holder: VH) {}

    override fun onViewRecycled(holder: VH) {}

    /**
     * Renamed on the JVM so its erased signature does not clash with the generic overload. Both
     * casts are unchecked, so a wrong type fails only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("castItemData")
    fun castData(data: Any?): T = data as T

    @Suppress("UNCHECKED_CAST")
    fun <D> castData(data: Any?): D = data as D
}

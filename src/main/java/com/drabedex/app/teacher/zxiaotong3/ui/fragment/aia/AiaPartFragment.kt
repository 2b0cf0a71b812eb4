/*
 * Base card used by the aia screens. It inflates fragment_aia_list and draws a title, a text and
 * an optional RecyclerView. setText and setList only store their argument and then call render.
 * render does nothing until the view exists, and onViewCreated calls it once more. setPhotos
 * builds a 3-column photo grid on top of setList, and the companion formats units and percentages
 * for the report cards.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity

/** A card with a title, lines of text and an optional list; data set before the view exists is shown once it does. */
open class AiaPartFragment(private val title: String = "") : Fragment() {
    private var text: CharSequence = ""
    /**
     * The list is stored as a setup function and not as an adapter, so every render runs it again.
     * With setPhotos this means each render, including each later setText, installs a fresh
     * adapter.
     */
    private var listSetup: ((RecyclerView) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_aia_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
    }

    fun setText(t: CharSequence) {
        text = t
        render()
    }

    fun setList(setup: (RecyclerView) -> Unit) {
        listSetup = setup
        render()
    }

    /** A 3-column grid of photos; click gets the position. */
    fun setPhotos(data: List<PushEntity>, click: ((Int) -> Unit)? = null) = setList {
        it.layoutManager = GridLayoutManager(it.context, 3)
        it.adapter = object : BaseQuickAdapter<PushEntity>(R.layout.item_aia_photo, data) {
            override fun convert(h: BaseViewHolder, item: PushEntity) {
                // Glide.with(fragment) ties the image loads to this fragment's lifecycle.
                Glide.with(this@AiaPartFragment).load(item.imgUrl).into(h.getView<ImageView>(R.id.photo_img))
                // The tick mark of the shared item layout is hidden, so this grid only displays
                // photos.
                h.setVisible(R.id.photo_check, false)
                // layoutPosition is read when the click happens, so the callback gets the item's
                // current position.
                h.convertView.setOnClickListener { click?.invoke(h.layoutPosition) }
            }
        }
    }

    private fun render() {
        // view is null before onCreateView and after the view is destroyed; the stored text and
        // list wait for the next onViewCreated.
        val v = view ?: return
        v.findViewById<TextView>(R.id.fragment_title).apply {
            text = title
            // Subclasses pass the title through the constructor; an empty title hides the title
            // view.
            visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        }
        v.findViewById<TextView>(R.id.fragment_text).text = text
        listSetup?.invoke(v.findViewById(R.id.fragment_list))
    }

    companion object {
        /** "日" / "周" / "月". */
        fun unit(type: DateTimeFromatUtil.DateType?) = when (type) {
            // null and any other DateType fall to "日".
            DateTimeFromatUtil.DateType.WEEK -> "周"
            DateTimeFromatUtil.DateType.MONTH -> "月"
            else -> "日"
        }

        /**
         * The value must already be scaled to 0–100, for example 87.26f gives "87.3%" and 0.5f
         * gives "0.5%". String.format uses the default locale, so the decimal mark can be a comma.
         */
        fun percent(v: Float) = String.format("%.1f%%", v)
    }
}

/*
 * Provides the shared layout and small builders that subclasses call from initializationActivity.
 * row and addToBody insert views into common_body just before its last child, in call order.
 * textList and photoGrid each replace the layout manager and adapter of the single common_list, so
 * a screen shows one list at a time. bar and list look their views up again on every access.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView

/** Base of the small AI screens: a title bar, a scrolling body (views added in code, then a list) and a bottom button. */
abstract class AiaSimpleActivity : BaseActivity<BaseIPresenter<BaseIView>>() {
    override fun iPresenter(): BaseIPresenter<BaseIView>? = null
    override fun initView() = R.layout.activity_aia_common

    val bar: ThemeStatusBarView get() = findViewById(R.id.common_status_bar)
    val list: RecyclerView get() = findViewById(R.id.common_list)

    /** Adds a "name  value" row above the list; click makes it tappable. */
    fun row(name: String, value: String = "", click: ((TextView) -> Unit)? = null): TextView {
        // Inflated with common_body as parent for layout params only; addToBody then inserts it.
        val v = layoutInflater.inflate(R.layout.item_aia_common, findViewById(R.id.common_body), false)
        v.findViewById<TextView>(R.id.common_name_text).text = name
        val t = v.findViewById<TextView>(R.id.common_value_text)
        t.text = value
        // Without click, the row gets no listener. With click, the handler receives the value
        // TextView so it can update the text.
        if (click != null) v.setOnClickListener { click(t) }
        addToBody(v)
        return t
    }

    fun addToBody(v: View) {
        val body = findViewById<LinearLayout>(R.id.common_body)
        // Index childCount - 1 puts the view before the last child; for example, with 2 children
        // it goes to index 1, and later rows follow earlier ones. common_body needs at least one
        // child, or the index is -1.
        body.addView(v, body.childCount - 1)
    }

    /**
     * Calling this again replaces the text and the listener.
     */
    fun button(text: String, click: () -> Unit) {
        findViewById<TextView>(R.id.common_btn).apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { click() }
        }
    }

    /** Shows rows of two texts. */
    fun <T> textList(data: List<T>, name: (T) -> String?, value: (T) -> String?, click: ((T) -> Unit)? = null) {
        // Each call sets a fresh layout manager and adapter, dropping any earlier list.
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : BaseQuickAdapter<T>(R.layout.item_aia_common, data) {
            override fun convert(h: BaseViewHolder, item: T) {
                h.setText(R.id.common_name_text, name(item)).setText(R.id.common_value_text, value(item))
                // The listener is set even without click; in that case a tap does nothing.
                h.convertView.setOnClickListener { click?.invoke(item) }
            }
        }
    }

    /** A 3-column photo grid; with choose, a tap ticks or unticks a photo (isChoose). */
    fun photoGrid(data: List<PushEntity>, choose: Boolean, click: ((Int) -> Unit)? = null) {
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = object : BaseQuickAdapter<PushEntity>(R.layout.item_aia_photo, data) {
            override fun convert(h: BaseViewHolder, item: PushEntity) {
                Glide.with(this@AiaSimpleActivity).load(item.imgUrl).into(h.getView<ImageView>(R.id.photo_img))
                h.setVisible(R.id.photo_check, choose)
                // The tick's selected state mirrors isChoose on each bind.
                h.getView<View>(R.id.photo_check).isSelected = item.isChoose
                h.convertView.setOnClickListener {
                    if (choose) {
                        // The flag lives on the PushEntity itself, so the caller, holding the same
                        // entities, sees the ticks.
                        item.isChoose = !item.isChoose
                        notifyDataSetChanged()
                    }
                    // Reports the tapped grid position after any tick toggle.
                    click?.invoke(h.layoutPosition)
                }
            }
        }
    }
}

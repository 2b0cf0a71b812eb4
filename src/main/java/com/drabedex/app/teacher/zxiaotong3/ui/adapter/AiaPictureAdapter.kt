/*
 * A Kotlin pager adapter that copies the given list without its null entries, so a null list gives
 * no pages. It shows each photo's image URL in a fit-centred ImageView loaded by Glide. Each
 * page's key object is its ImageView, so isViewFromObject checks identity and destroyItem removes
 * that view.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity

/** Full-screen pages of photos. */
class AiaPictureAdapter(data: MutableList<PushEntity?>?, val context: Context) : PagerAdapter() {
    val pushEntities: List<PushEntity> = data?.filterNotNull() ?: emptyList()

    override fun getCount() = pushEntities.size

    override fun isViewFromObject(view: View, o: Any) = view === o

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val iv = ImageView(context)
        iv.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(pushEntities[position].imgUrl).into(iv)
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return iv
    }

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) = container.removeView(o as View)
}

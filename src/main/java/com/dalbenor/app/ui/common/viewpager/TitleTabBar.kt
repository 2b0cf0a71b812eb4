/*
 * Builds a tab strip from a title array and keeps its highlight in step with a ViewPager in both
 * directions.
 */
package com.dalbenor.app.ui.common.viewpager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/** One title per pager page; the current one is bold and green, a tap turns the pager to it. */
class TitleTabBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Old titles are removed, but each call adds another page change listener to the pager.
     */
    fun setViewPager(pager: ViewPager, titles: Array<String>) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                textSize = 15f
                setOnClickListener { pager.currentItem = i }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        // The highlight is set from the pager's current page at once, since onPageSelected fires
        // only on later page changes.
        select(pager.currentItem)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(index: Int) {
        for (i in 0 until childCount) (getChildAt(i) as TextView).apply {
            isSelected = i == index
            setTextColor(if (i == index) Color.parseColor("#2EB66B") else Color.parseColor("#666666"))
            // Fake bold is set on the paint directly rather than through a text property, so
            // invalidate is needed to redraw.
            paint.isFakeBoldText = i == index
            invalidate()
        }
    }
}

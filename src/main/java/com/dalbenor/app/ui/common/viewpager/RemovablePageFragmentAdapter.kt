package com.dalbenor.app.ui.common.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/** Pages of fixed fragments; clear() takes them out of the pager's fragment manager before a new adapter comes. */
class RemovablePageFragmentAdapter(private val fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val added = ArrayList<Fragment>()

    override fun getCount() = pages.size

    override fun getItem(position: Int) = pages[position]

    override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { added.add(it as Fragment) }

    override fun destroyItem(container: android.view.ViewGroup, position: Int, obj: Any) {
        if ((obj as Fragment).isAdded) super.destroyItem(container, position, obj)
    }

    /** Removes the pages from the fragment manager; the pager is then given a new adapter. */
    fun clear(pager: ViewPager) {
        val t = fm.beginTransaction()
        added.forEach { t.remove(it) }
        t.commitNowAllowingStateLoss()
        added.clear()
    }
}

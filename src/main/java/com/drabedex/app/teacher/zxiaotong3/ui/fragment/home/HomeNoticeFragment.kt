/*
 * Shows the home notices in a list and advances it one item at a time on a main-thread Handler.
 * setData replaces the messages and resets the position. show, which also runs from
 * initializationActivity, switches between the list and the empty text, attaches a new
 * HomeNoticeAdapter and restarts the ticker. The ticker is posted only while the fragment is
 * resumed and holds more than one message. onPause removes it and onResume posts it again.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeNoticeAdapter

/** The notice ticker of the home tab: one line at a time, moving on to the next every 3 s while shown. */
class HomeNoticeFragment : BaseFragment<BaseIPresenter<BaseIView>>() {
    private val messages = ArrayList<HomeMessageFormEntity>()
    /**
     * The main looper makes the ticker touch the views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var position = 0
    private val ticker = object : Runnable {
        override fun run() {
            // The position wraps around; with 3 messages it goes 1, 2, 0, 1. startTicker removes
            // any pending run before it checks the size, so the ticker never runs with an empty
            // list.
            position = (position + 1) % messages.size
            val list = view?.findViewById<RecyclerView>(R.id.notice_list)
            // On the wrap the list jumps back to the top instead of scrolling smoothly through
            // every item backwards.
            if (position == 0) list?.scrollToPosition(0) else list?.smoothScrollToPosition(position)
            // The ticker posts itself again, so it keeps running until the callbacks are removed.
            handler.postDelayed(this, 3000)
        }
    }

    override fun iPresenter(): BaseIPresenter<BaseIView>? = null

    override fun initView(): Int = R.layout.fragment_home_notice

    override fun initializationActivity(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.notice_list)?.layoutManager = LinearLayoutManager(context)
        show()
    }

    fun setData(data: ArrayList<HomeMessageFormEntity>) {
        messages.clear()
        messages.addAll(data)
        // A new list starts at the top.
        position = 0
        show()
    }

    private fun show() {
        // Before the view exists nothing is shown; initializationActivity calls show later.
        val list = view?.findViewById<RecyclerView>(R.id.notice_list) ?: return
        list.visibility = if (messages.isEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.notice_empty_text)?.visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
        list.adapter = if (messages.isEmpty()) null else HomeNoticeAdapter(requireContext(), messages)
        startTicker()
    }

    private fun startTicker() {
        // Pending runs are removed first, so repeated calls never stack two tickers.
        handler.removeCallbacks(ticker)
        // A setData while paused doesn't start the ticker; the next onResume does.
        if (messages.size > 1 && isResumed) handler.postDelayed(ticker, 3000)
    }

    override fun onResume() {
        super.onResume()
        startTicker()
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(ticker)
    }

    companion object {
        fun instance() = HomeNoticeFragment()
    }
}

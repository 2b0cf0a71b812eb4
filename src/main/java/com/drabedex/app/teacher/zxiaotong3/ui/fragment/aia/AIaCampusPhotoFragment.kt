/*
 * Shows a child's photos for one date and emotion mode in a three-column grid, loaded from
 * findStudentEmotionImg in pages of ROWS. Page 1 loads when the view is created. Scrolling down to
 * the bottom notifies the LoadMore listener and requests the next page. page, complete and loading
 * hold the paging state: complete is set once a page returns fewer than ROWS items, and loading is
 * true while a request is out.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AbnormalPhotoAdapter

/** A child's photos of a day for one emotion (mode 0 = all), 3 to a row, paged by scrolling. */
class AIaCampusPhotoFragment : Fragment() {
    interface LoadMore {
        fun onMore(mode: Int)
    }

    /**
     * Readable from outside, set only through instance.
     */
    var mode = 0
        private set
    private var studentId = 0
    private var viewDate = ""
    private var loadMore: LoadMore? = null
    private var page = 1
    private var complete = false
    private var loading = false
    private var empty: TextView? = null
    /**
     * Lazy, so setOnItemCheck can configure the adapter before the view exists.
     */
    val adapter by lazy { AbnormalPhotoAdapter(ArrayList(), context) }

    companion object {
        const val ROWS = 30

        @JvmStatic
        fun instance(mode: Int, studentId: Int, viewDate: String?, loadMore: LoadMore?, studentName: String?, className: String?) =
            AIaCampusPhotoFragment().also {
                it.mode = mode
                it.studentId = studentId
                it.viewDate = viewDate ?: ""
                it.loadMore = loadMore
            }
    }

    fun setOnItemCheck(check: AbnormalPhotoAdapter.OnItemCheck) = adapter.setOnItemCheck(check)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_aia_campus_photo, container, false)
        empty = v.findViewById(R.id.empty_text)
        val list = v.findViewById<RecyclerView>(R.id.photo_list)
        list.layoutManager = GridLayoutManager(context, 3)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                // Loads more only when scrolling down, the list cannot scroll further, more pages
                // may exist and no request is pending.
                if (dy > 0 && !rv.canScrollVertically(1) && !complete && !loading) {
                    loadMore?.onMore(mode)
                    // Asks for the page after the last one loaded: after page 2 it requests page
                    // 3.
                    getImg(page + 1)
                }
            }
        })
        getImg(1)
        return v
    }

    /** Loads a page (1 = start again). */
    fun getImg(page: Int) {
        loading = true
        NetHelper.instance().aiApi.findStudentEmotionImg(studentId, viewDate, mode, page, ROWS).call(null, {
            // A non-200 reply changes neither the page number nor the data.
            if (it.code != 200) return@call
            val list = it.data ?: ArrayList<PushEntity>()
            // The page is recorded only after a successful reply, so a failed page is asked for
            // again on the next scroll.
            this.page = page
            // With ROWS 30, a full page of 30 allows more requests, while 12 items marks the list
            // complete.
            complete = list.size < ROWS
            // Page 1 replaces the data, so getImg(1) restarts the list.
            if (page == 1) adapter.setNewData(list) else adapter.addData(list)
            // The empty text reflects everything loaded so far, not just this page.
            empty?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        }, done = { loading = false })
    }
}

/*
 * Shows each student's attendance for one month of a class. The host fixes the class through
 * instance and then calls settimeNet with any date in the wanted month. load formats that month
 * and requests it, and a 200 reply replaces the adapter's data. Other reply codes leave the list
 * as it was. The adapter and the empty-text rule live outside the view, so a reply that arrives
 * before or after onCreateView is shown either way.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.aia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MonthSignInEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import java.util.Calendar

/** A class's attendance in a month: each student's days arrived of the days the class met. */
class AiaMonthDataFragment : Fragment() {
    /**
     * Stays 0 unless the fragment is built through instance.
     */
    private var classId = 0
    private var month: Calendar? = null
    private var empty: TextView? = null
    private val adapter = object : BaseQuickAdapter<MonthSignInEntity>(R.layout.item_aia_month_data, ArrayList()) {
        override fun convert(h: BaseViewHolder, e: MonthSignInEntity) {
            h.setText(R.id.student_name_text, e.studentName)
            // For example, arriveDays 18 and shouldDays 20 show as "18/20天".
            h.setText(R.id.sign_in_text, "${e.arriveDays}/${e.shouldDays}天")
        }
    }

    companion object {
        fun instance(classId: Int, className: String?) = AiaMonthDataFragment().also { it.classId = classId }
    }

    /** Shows the month of date. */
    fun settimeNet(date: Calendar) {
        // A copy is kept, so later changes to the caller's Calendar don't change the month that
        // load requests.
        month = date.clone() as Calendar
        load()
    }

    private fun load() {
        // No request is made until settimeNet has given a month.
        val m = month ?: return
        // Only the year and month of the stored date are sent, in "yyyy-MM" form, so any day of
        // the same month gives the same request.
        NetHelper.instance().aiApi.findMonthSignIn(classId, DateTimeFromatUtil.toCustomTime(m.time, "yyyy-MM")).call(null, {
            if (it.code == 200) {
                adapter.setNewData(it.data ?: ArrayList())
                // empty is null until onCreateView runs; that method sets the same visibility from
                // the adapter's data.
                empty?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_aia_month_data, container, false)
        empty = v.findViewById(R.id.empty_text)
        // Covers a reply that arrived before the view existed.
        empty?.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
        v.findViewById<RecyclerView>(R.id.month_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AiaMonthDataFragment.adapter
        }
        return v
    }
}

/*
 * Binds calendar entries to rows. DateTimeFromatUtil formats the entry's start time with the
 * pattern MM-dd, so only month and day show, and the title is set next to it.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.content.Context
import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil

/** "我的行事历" of the home tab: the date and title of each entry. */
class HomeCalendarAdapter(var context: Context, var data: ArrayList<FindByYearEntity>) :
    BaseQuickAdapter<FindByYearEntity>(R.layout.item_home_calendar, data) {

    override fun convert(h: BaseViewHolder, f: FindByYearEntity) {
        h.setText(R.id.calendar_time_text, DateTimeFromatUtil.toCustomTime(f.startTime, "MM-dd"))
        h.setText(R.id.calendar_title_text, f.title)
    }
}

/*
 * Lists training notices on the home screen with name, participant group, start time and cover
 * image, and opens a web detail page when a row is tapped. The adapter is its own row-click
 * listener, registered in init. It shows an 800 px tall empty layout when there is no data.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity
import com.drabedex.app.teacher.activity.web.WebActivitySettings
import com.drabedex.app.teacher.http.BaseUrls
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeActionEntity
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil

class HomeTrainingNoticeAdapter(
     var context: Context,
     var data: ArrayList<HomeActionEntity>
) : BaseQuickAdapter<HomeActionEntity>(
    R.layout.item_home_industry_meetings,
    data
), BaseQuickAdapter.OnRecyclerViewItemClickListener {

    init {
        val from = LayoutInflater.from(context)
        val emptyView = from.inflate(R.layout.layout_empty_content, null)
        // 800 is in pixels, not dp, so the visible height of the empty state changes with screen
        // density.
        emptyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            800
        )
        setEmptyView(emptyView)
        this.setOnRecyclerViewItemClickListener(this)
    }

    override fun onItemClick(view: View?, position: Int) {
        // The page URL carries a fixed status=29, the tapped item's id as lookId and the stored
        // userId. position indexes getData(), so it must be a valid row, and the cast needs
        // context to be an Activity.
        MultipurposeWebActivity.startActivity(context as Activity)
            .openNewPage("${BaseUrls.WEB_BASIC_H5}?status=29&lookId=${getData()[position].id}&userId=${MySPreferences.getLong("userId")}",WebActivitySettings())
    }

    override fun convert(h: BaseViewHolder, p: HomeActionEntity?) {
        h.setText(R.id.tv_name, p?.activityName)
        h.setText(R.id.join_age, "参与对象：" + p?.joinAge)
        // The start time is formatted as year-month-day hour:minute, and a null item passes a null
        // time to the formatter.
        h.setText(
            R.id.tv_time,
            DateTimeFromatUtil.toCustomTime(p?.startTime, "yyyy-MM-dd HH:mm")
        )
        GlideUtil.loadPlaceholder(context, p?.activityImage, h.getView(R.id.iv_img))
    }


}

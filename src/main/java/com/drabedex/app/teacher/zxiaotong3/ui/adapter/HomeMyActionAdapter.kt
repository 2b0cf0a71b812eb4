/*
 * Binds the teacher's campaign cards on the home screen and sends button taps to the screens for
 * managing, editing, sharing or creating campaigns. Rows with activityStatus 1 are drawn as
 * unpublished drafts with an edit button. All other rows show a countdown or state label, the
 * sign-up count and a poster button. convert registers child views for clicks, and the listener
 * set up in init picks the target by view id and by the same status field, so both places must
 * agree on what status 1 means. When the list is empty, an empty view offers two ways to create a
 * campaign.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.TextView

import com.chad.library.v197.adapter.base.BaseQuickAdapter
import com.chad.library.v197.adapter.base.BaseViewHolder
import com.drabedex.app.teacher.R
import com.drabedex.app.teacher.campaign.PublishCampaignActivity
import com.drabedex.app.teacher.campaign.SignUpManagerActivity
import com.drabedex.app.teacher.campaign.adapter.CampaignOngingAdapter
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.SharingPromotionActivity
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.FullScreenDialog
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil

/**
 * activityId is captured only by the empty-view dialog handlers, which pass it to both create
 * screens.
 */
class HomeMyActionAdapter(
    var context: Context,
    var data: ArrayList<CampaignOngingEntity>,
    activityId: Int
) :
    BaseQuickAdapter<CampaignOngingEntity>(
        R.layout.item_home_my_action,
        data
    ) {

    init {
        // Receives the clicks registered in convert. i is the adapter position and indexes the
        // constructor list directly, so that list must be the one the base adapter displays.
        this.setOnRecyclerViewItemChildClickListener { baseQuickAdapter, view, i ->
            when (view.id) {
                R.id.tv_add_students -> {
                    // Sign-up management opens only for rows whose status is not 1. convert also
                    // registers this view for clicks only in that case.
                    if (data[i].activityStatus != 1) {
                        // The cast requires the adapter's context to be an Activity, or the tap
                        // throws ClassCastException.
                        SignUpManagerActivity.startActivity(
                            context as Activity,
                            data[i].id,
                            false, "活动_进行中_报名管理"
                        )
                    }
                }

                R.id.cv_btn -> {
                    if (data[i].activityStatus == 1) {
                        //点击编辑
                        if (data[i].activitySign != null && data[i].activitySign == 4) {
                            AiPublishActionActivity.startActivityEdit(context!!, data[i].id)
                        } else {
                            PublishCampaignActivity.startActivityEdit(
                                context as Activity,
                                data[i].id, "活动_发布_编辑未发布活动"
                            )
                        }
                    } else {
                        //点击分享
                        SharingPromotionActivity.startActivity(
                            context as Activity,
                            data[i].id
                        )
                    }
                }
            }
        }
        // BaseQuickAdapter自带的emptyview设置 非空不显示
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_action_empty, null))
        // The button inside the empty view opens a full-screen chooser. Its callback receives the
        // tapped view and dispatches on its id to the AI or the standard create screen.
        getEmptyView().findViewById<TextView>(R.id.tv_btn)?.setOnClickListener {
            val fullScreenDialog = FullScreenDialog(context)
            fullScreenDialog.show {
                when (it.id) {
                    R.id.ai_publish_btn -> {
                        AiPublishActionActivity.startActivityCreate(
                            context,
                            activityId,
                        )
                    }

                    R.id.style_publish_btn -> {
                        PublishCampaignActivity.startActivityCreate(
                            context,
                            activityId, "活动_发布活动"
                        )
                    }
                }
            }
        }

    }

    override fun convert(b: BaseViewHolder, f: CampaignOngingEntity?) {
        GlideUtil.loadRoundedImage(context, f?.activityImg, b.getView(R.id.iv_img), 10)
        b.setText(R.id.tv_name, f?.activityName)
        // Registers the button for child clicks so the init listener receives them. This runs for
        // every row, unlike tv_add_students.
        b.setOnClickListener(R.id.cv_btn, OnItemChildClickListener())
        b.setVisible(R.id.sing_action_tag, f?.activitySign == 4)
        val date = f?.startTime
        val endTime = f?.endTime //结束日期
        // Any status other than 1 takes the published layout. A null item makes f?.activityStatus
        // null, which also lands here.
        if (f?.activityStatus != 1) {
            b.setBackgroundRes(R.id.cv_btn, R.drawable.ic_generate_poste_btn)
            b.setText(R.id.cv_btn, "生成活动海报")
            b.setTextColor(R.id.tv_time, Color.parseColor("#48A936"))
            // Both values come from daysBetween and are read here as time remaining until start
            // and end. A value of zero or less means that moment has passed.
            val distanceDay =
                 CampaignOngingAdapter.daysBetween(date)
            val endDistanceDay =
                CampaignOngingAdapter.daysBetween(endTime)
            // The countdown label is set first and may be replaced by the two checks below.
            // Started and ended gives the finished string, and started but not ended gives the
            // in-progress string. A campaign that has not started keeps the countdown.
            b.setText(R.id.tv_time, getDateName(distanceDay))
            if (distanceDay <= 0 && endDistanceDay <= 0L) {
                b.setText(R.id.tv_time, context.resources.getString(R.string.ac_finished))
            }
            if (distanceDay <= 0 && endDistanceDay > 0L) {
                b.setText(R.id.tv_time, context.resources.getString(R.string.have_in_hand))
            }
            b.setText(R.id.tv_date, "已报名" + f?.haveSignNumber + "人")
            b.setOnClickListener(R.id.tv_add_students, OnItemChildClickListener())
        } else {
            b.setBackgroundRes(R.id.cv_btn, R.drawable.ic_action_edit_btn)
            b.setText(R.id.cv_btn, "编 辑")
            b.setTextColor(R.id.tv_time, Color.parseColor("#FE5D31"))
            b.setText(R.id.tv_time, "暂未发布")
            // Drafts show the start date in this view instead of a sign-up count.
            b.setText(R.id.tv_date, DateTimeFromatUtil.toCustomTime(f?.startTime, "yyyy-MM-dd"))
        }
    }

    /**
     * Treats sign as a span in milliseconds and shows it at the coarsest nonzero unit. For
     * example, 90,061,000 gives day 1 and returns "还剩1天". 3,723,000 gives 0 days, 1 hour, 2 min
     * and 3 s, and returns "1小时2分", dropping the seconds. Any value of zero or less returns the
     * ended label.
     */
    private fun getDateName(sign: Long): String {
        if (sign <= 0) {
            return "已结束"
        }
        val mms = 1000L
        // secondMs is 60,000, one minute, and serves as the minute divisor below. hourMs is
        // 3,600,000 and dayMs is 86,400,000.
        val secondMs = 60 * mms
        val hourMs = 60 * secondMs
        val dayMs = 24 * hourMs
        val diff = sign
        val day = diff / dayMs
        val hour = diff % dayMs / hourMs
        val min = diff % dayMs % hourMs / secondMs
        val sec = diff % dayMs % hourMs % secondMs / mms

        // The final else is reached only when sign is between 1 and 999, where every unit rounds
        // down to zero.
        return if (day > 0) {
            "还剩" + day + "天"
        } else if (hour > 0) {
            hour.toString() + "小时" + min + "分"
        } else if (min > 0) {
            min.toString() + "分" + sec + "秒"
        } else if (sec > 0) {
            sec.toString() + "秒"
        } else {
            "进行中"
        }
    }

}

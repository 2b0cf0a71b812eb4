/*
 * Binds one row per student in a class's expression results, showing the name, whether a photo
 * exists, a membership label and a send-state label. Tapping the label opens a different screen
 * depending on the state. Every click path reads the class id and view date from pushData, so
 * setPushData must be called before any row can be tapped. A sent row opens either the sent-detail
 * screen or the observation-notes preview, chosen by the item's push way. An unsent row, or a tap
 * anywhere on a row, opens the screening push screen with the whole student list. The adapter
 * registers itself as its own row click listener.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.PushDetailResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ClassScreeningPushPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.ObservationalNotesPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaHasBeenSentActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaScreeningPushActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.ObservationalNotesActivity;

import java.util.ArrayList;
import java.util.List;

public class ExpressionDetailsAdapter extends PagingBaiscAdapter<StudentListBean> implements BaseQuickAdapter.OnRecyclerViewItemClickListener {

    public void setPushData(PushDetailResponse.DataBean.PageInfoBean.ListBean pushData) {
        this.pushData = pushData;
    }

    /**
     * Push record shared by every row's click handlers. Taps write the row's child name and id
     * into this same object, so after a tap its fields hold the last tapped row's values.
     */
    private PushDetailResponse.DataBean.PageInfoBean.ListBean pushData;

    public ExpressionDetailsAdapter(List<StudentListBean> list, Context context) {
        super(R.layout.item_expression_details, list, context);
        setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudentListBean item) {
        baseViewHolder.setText(R.id.name, item.getStudentName());
        // Only an isImg of 1 counts as having a photo and shows 有 in the first colour. Any other
        // value shows 无 in the second colour.
        baseViewHolder.setText(R.id.photo_data, (item.getIsImg() == 1 ? "有" : "无"));
        baseViewHolder.setTextColor(R.id.photo_data, (item.getIsImg() == 1 ? Color.parseColor("#48A936") : Color.parseColor("#999999")));

        // Only user types 1 and -1 set a label. For any other value this code leaves the label
        // text untouched.
        switch (item.getUserType()) {
            case 1://VIP
                baseViewHolder.setText(R.id.vip_type, "VIP");
                break;
            case -1:
                baseViewHolder.setText(R.id.vip_type, "普通");
                break;
        }

        // Type 1 means sent. Types 2 and -1 both show the unsent label and attach identical
        // handlers. Any other type sets neither the state text nor a listener.
        switch (item.getType()) {
            case 1://已发送
                baseViewHolder.setTextColor(R.id.state_text, Color.parseColor("#48A936"));
                baseViewHolder.setText(R.id.state_text, "已发送");
                baseViewHolder.setOnClickListener(R.id.state_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A push way of 2 goes to the sent-detail screen, after copying this row's
                        // name and id into pushData. Any other push way opens the notes screen in
                        // PREVIEW_SEND mode.
                        if (item.getPushWay() == 2) {
                            pushData.setChildName(item.getStudentName());
                            pushData.setId(item.getId());
                            AiaHasBeenSentActivity.startActivity(mContext, pushData);
                        } else {
                            // The adapter's list is cast to ArrayList, so its runtime type must be
                            // ArrayList. The view date gets a fixed time appended: a viewDate of D
                            // is sent as "D 01:00:00".
                            ObservationalNotesActivity.Companion.startACtivity(mContext, (ArrayList<StudentListBean>) getData(),
                                    pushData.getViewDate() + " 01:00:00",
                                    item.getStudentName(),
                                    item.getId(),
                                    pushData.getClassId(),
                                    item.getType(),
                                    ObservationalNotesPresenter.Companion.Mode.PREVIEW_SEND);
                        }

                    }
                });
                break;
            case 2://未发送
                baseViewHolder.setTextColor(R.id.state_text, Color.parseColor("#FF7200"));
                baseViewHolder.setText(R.id.state_text, "未发送");
                baseViewHolder.setOnClickListener(R.id.state_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pushData.setChildName(item.getStudentName());
                        // The screening push screen receives the item itself, so the class id and
                        // view date are copied onto it before launch.
                        item.setClassId(pushData.getClassId());
                        item.setViewDate(pushData.getViewDate());
                        // With an empty list, the 已全部发送 toast is shown and nothing is launched.
                        if (getData().size() > 0) {
                            AiaScreeningPushActivity.startActivity((Activity) mContext, item, (ArrayList<StudentListBean>) getData(), ClassScreeningPushPresenter.Companion.getClass_mode());
                        } else {
                            ToastUtile.showText(mContext, "已全部发送");
                        }
                    }
                });
                break;
            // Treated exactly like type 2.
            case -1:
                baseViewHolder.setTextColor(R.id.state_text, Color.parseColor("#FF7200"));
                baseViewHolder.setText(R.id.state_text, "未发送");
                baseViewHolder.setOnClickListener(R.id.state_text, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pushData.setChildName(item.getStudentName());
                        item.setClassId(pushData.getClassId());
                        item.setViewDate(pushData.getViewDate());
                        if (getData().size() > 0) {
                            AiaScreeningPushActivity.startActivity((Activity) mContext, item, (ArrayList<StudentListBean>) getData(), ClassScreeningPushPresenter.Companion.getClass_mode());
                        } else {
                            ToastUtile.showText(mContext, "已全部发送");
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        getData().get(position).setClassId(pushData.getClassId());
        getData().get(position).setViewDate(pushData.getViewDate());
        if (getData().size() > 0) {
            AiaScreeningPushActivity.startActivity((Activity) mContext, getData().get(position), (ArrayList<StudentListBean>) getData(), ClassScreeningPushPresenter.Companion.getClass_mode());
        } else {
            ToastUtile.showText(mContext, "已全部发送");
        }
        // Logged after either branch, so every row click records this analytics event.
        MobclickAgent.onEvent(mContext, "FIND_CLICK_21");
    }
}

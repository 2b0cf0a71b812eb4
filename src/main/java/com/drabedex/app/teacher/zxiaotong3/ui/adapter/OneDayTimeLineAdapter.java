/*
 * Binds one-day timeline entries in a paged list: a start–end time range, the process name, and
 * modify and delete icons whose clicks go through the library's child-click mechanism.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiOnedayProcessByClassIdResponse;

import java.util.List;

public class OneDayTimeLineAdapter extends PagingBaiscAdapter<SelectAiOnedayProcessByClassIdResponse.DataBean> {

    public OneDayTimeLineAdapter(List<SelectAiOnedayProcessByClassIdResponse.DataBean> data, Context context) {
        super(R.layout.adapter_oneday_timeline, data, context);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectAiOnedayProcessByClassIdResponse.DataBean bean) {
            // Both ends are formatted as HH:mm and joined by a full-width tilde, for example
            // 08:30～09:00.
            holder.setText(R.id.tv_time,DateTimeFromatUtil.toCustomTime(bean.getStartTime(),"HH:mm")+"～"+DateTimeFromatUtil.toCustomTime(bean.getEndTime(),"HH:mm"));
            holder.setText(R.id.tv_title,bean.getProcessName());
            // The delete icon appears only when ifDelete equals 1; any other value hides it.
            holder.setVisible(R.id.iv_delete,bean.getIfDelete()==1);
            holder.setOnClickListener(R.id.iv_modify,new OnItemChildClickListener());
            holder.setOnClickListener(R.id.iv_delete,new OnItemChildClickListener());
    }

}

/*
 * Turns each day of a query-analysis response into one row: the date, the day's browse and sign-up
 * totals, and a multi-line summary of the per-time entries. The activity id is only stored for the
 * host to read back and plays no part in binding.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.response.QueryAnalysisResponse;

import java.util.List;

/** One row per day: date, browse and sign-up counts, then the counts per time of day. */
public class AnalysisFormOneAdapter extends BaseQuickAdapter<QueryAnalysisResponse.DataBean> {
    private final int activityId;

    public AnalysisFormOneAdapter(List<QueryAnalysisResponse.DataBean> data, Context context, int activityId) {
        super(R.layout.item_analysis_form_one, data);
        mContext = context;
        this.activityId = activityId;
    }

    public int getActivityId() {
        return activityId;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAnalysisResponse.DataBean item) {
        helper.setText(R.id.tv_date, item.getDate())
                .setText(R.id.tv_browse, "浏览 " + item.getBrowseNum())
                .setText(R.id.tv_sign, "报名 " + item.getSignNum());
        // Example: two entries, 09:00 with 3 and 1 and 10:00 with 5 and 0, give "09:00    浏览 3
        // 报名 1" and "10:00    浏览 5    报名 0" joined by one newline, with none before the first.
        StringBuilder sb = new StringBuilder();
        if (item.getTimeList() != null) {
            for (QueryAnalysisResponse.DataBean.TimeBean t : item.getTimeList()) {
                if (sb.length() > 0) sb.append('\n');
                sb.append(t.getTime()).append("    浏览 ").append(t.getBrowseNum()).append("    报名 ").append(t.getSignNum());
            }
        }
        helper.setText(R.id.tv_times, sb);
        // A null or empty time list leaves sb empty, so the view is not shown. setText still runs
        // first, which clears text left on a recycled row.
        helper.setVisible(R.id.tv_times, sb.length() > 0);
    }
}

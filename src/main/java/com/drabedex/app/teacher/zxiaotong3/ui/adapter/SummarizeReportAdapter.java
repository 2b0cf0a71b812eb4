/*
 * Binds summary report beans on the paging base adapter. It maps each date type to a label and, on
 * tap, to the matching report period for the details screen. Both mappings read the same codes: 3
 * is monthly, 2 is weekly, and anything else is daily. An unknown code therefore shows and opens
 * as a daily report.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SummaryReportResponse;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.FinalReportDetailsActivity;

import java.util.List;

/** The summary reports; a tap opens the report. */
public class SummarizeReportAdapter extends PagingBaiscAdapter<SummaryReportResponse.ListBean> {
    public SummarizeReportAdapter(List<SummaryReportResponse.ListBean> data, Context context) {
        super(R.layout.item_summarize_report, data, context);
    }

    @Override
    protected void convert(BaseViewHolder h, final SummaryReportResponse.ListBean b) {
        h.setText(R.id.report_type_text, b.getDateType() == 3 ? "月报" : b.getDateType() == 2 ? "周报" : "日报");
        h.setText(R.id.report_title_text, b.getTitle());
        h.setText(R.id.report_time_text, b.getTime());
        // The last argument is 0 when the report type is 1 and 1 for any other type; for example,
        // type 2 passes 1.
        h.getConvertView().setOnClickListener(v -> FinalReportDetailsActivity.Companion.startACtivity(context,
                b.getDateType() == 3 ? DateTimeFromatUtil.DateType.MONTH : b.getDateType() == 2 ? DateTimeFromatUtil.DateType.WEEK : DateTimeFromatUtil.DateType.DAY,
                b.getEntityId(), b.getReportType() == 1 ? 0 : 1));
    }
}

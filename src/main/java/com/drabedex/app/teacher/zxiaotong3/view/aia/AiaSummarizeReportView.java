package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SummaryReportResponse;

/** The summary report list. */
public interface AiaSummarizeReportView extends BaseIView {
    void onNetSuccess(String message);

    void onNetEmpty(String message);

    void onNetError(String message);

    void onEvent(SummaryReportResponse.DataBean data);

    /** The request has ended either way. */
    void onFinish();
}

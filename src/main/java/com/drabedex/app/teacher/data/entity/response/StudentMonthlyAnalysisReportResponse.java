package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** A child's monthly analysis report. */
public class StudentMonthlyAnalysisReportResponse extends BaseServerResponse<Object> {
}

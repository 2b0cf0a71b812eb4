package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** Address of the month's attendance sheet. */
public class ExcelStudentMonthTemperatureResponse extends BaseServerResponse<String> {
}

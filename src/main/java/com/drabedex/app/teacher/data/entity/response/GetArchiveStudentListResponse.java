package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** Children of a class in the growth archive. */
public class GetArchiveStudentListResponse extends BaseServerResponse<Object> {
}

package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** Classes of a school in the growth archive. */
public class GetArchiveClassListResponse extends BaseServerResponse<Object> {
}

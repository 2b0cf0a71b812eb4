package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** The authorization records of a child. */
public class AuthorizationHistoryResponse extends BaseServerResponse<Object> {
}

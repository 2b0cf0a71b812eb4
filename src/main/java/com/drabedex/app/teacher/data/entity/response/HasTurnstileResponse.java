package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** Whether the school uses a turnstile. */
public class HasTurnstileResponse extends BaseServerResponse<Object> {
}

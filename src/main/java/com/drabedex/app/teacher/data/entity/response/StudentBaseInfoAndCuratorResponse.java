package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** A child's details with the guardians. */
public class StudentBaseInfoAndCuratorResponse extends BaseServerResponse<Object> {
}

package com.drabedex.app.teacher.data.entity.response;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

/** The saved guardian. */
public class SaveOrUpdateCuratorResponse extends BaseServerResponse<CuratorInfo> {
}

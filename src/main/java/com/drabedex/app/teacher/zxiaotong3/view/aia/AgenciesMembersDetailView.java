package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryMemberDetailsResponse;

/** A member's personal space; started with MEMBER_ID (long) and SCHOOL_ID (int). */
public interface AgenciesMembersDetailView extends BaseIView {
    String MEMBER_ID = "MEMBER_ID";
    String SCHOOL_ID = "SCHOOL_ID";

    void getData(QueryMemberDetailsResponse.DataBean data);

    void changeName(String name);

    void onNetSuccess(String message);

    void onNetError(String message);
}

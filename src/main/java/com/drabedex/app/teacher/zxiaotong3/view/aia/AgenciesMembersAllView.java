package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity;

import java.util.ArrayList;

/** The member list of an institution. */
public interface AgenciesMembersAllView extends BaseIView {
    void onEventHomeMembers(ArrayList<HomeMemberEntity> members);

    void onNetSuccess(String message);

    void onNetError(String message);
}

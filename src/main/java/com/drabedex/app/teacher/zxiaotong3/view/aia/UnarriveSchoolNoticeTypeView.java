package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity;

import java.util.ArrayList;

/** The ways of notifying parents of a child not arrived. */
public interface UnarriveSchoolNoticeTypeView extends BaseIView {
    void onNetError(String message);

    void onNetSuccess(String message);

    void getAdapterData(ArrayList<UnArriveSchoolNoticeTypeEntity> data);

    void deleteNoticeSuccess(int id);
}

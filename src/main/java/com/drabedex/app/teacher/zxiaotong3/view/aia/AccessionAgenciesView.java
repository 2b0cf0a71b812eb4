package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MembersManageEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SearchNearBySchoolResponse;

import java.util.ArrayList;
import java.util.List;

/** Joining an institution: the menu entries and the institutions nearby. */
public interface AccessionAgenciesView extends BaseIView {
    void getAdapterData(ArrayList<MembersManageEntity> list);

    void getAgenciesData(List<SearchNearBySchoolResponse.DataBean> data);

    void onNetSuccess(String message);

    void onNetError(String message);
}

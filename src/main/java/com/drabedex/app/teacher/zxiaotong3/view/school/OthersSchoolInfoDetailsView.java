package com.drabedex.app.teacher.zxiaotong3.view.school;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse;

/** Another institution's public profile. */
public interface OthersSchoolInfoDetailsView extends BaseIView {
    void getDetailData(SchoolDetailResponse.DataBean data);

    void appendSchoolSuccess();
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiExperienceStudentListResponse;

/** An experience class's activities and the children who signed up. */
public interface LivingExperienceClassView extends BaseIView {
    void onEmpty(String message);

    void onNetError(String message);

    void onNetSuccess(String message);

    void onFinish();

    /** refresh: the activity list and the choice are rebuilt from data. */
    void findStudentPushData(AiExperienceStudentListResponse.DataBean data, boolean refresh);
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetAllFearEmoticonResponse;

/** A page of a child's safety-alert photos. */
public interface SafeWarningAllView extends BaseIView {
    void onNetEmpty(String message);

    void onNetError(String message);

    void onNetSuccess(String message);

    void onFinish();

    void getData(GetAllFearEmoticonResponse.DataBean data);
}

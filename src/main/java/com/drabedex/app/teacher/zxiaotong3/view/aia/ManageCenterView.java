package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse;

/** A page of the school's AI classes. */
public interface ManageCenterView extends BaseIView {
    void onDatas(AIClassListResponse.DataBean dataBean, int totalPage);

    void onFinish();

    void onEmpty(String msg);

    void onNetError(String msg);

    void onNetSuccess(String msg);
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckWorkPushMsgModleResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetCountPushSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushFeedbackSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushWayResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiSettingImgResponse;

/** A school's push settings; flag[i] = request i of the first load succeeded. */
public interface PushSettingView extends BaseIView {
    void onSetToParent(boolean b);

    void onNetError(Boolean[] flag);

    void onNetContent(Boolean[] flag);

    void onPushFeedback(GetPushFeedbackSettingResponse.DataBean data);

    void onPushFeedbackSetting(boolean status);

    void onNotePush(GetCountPushSettingResponse.DataBean data);

    void onNotePushSetting(boolean b);

    void onPicSetting(SelectAiSettingImgResponse.DataBean data);

    void onPicSetting(boolean b);

    void onOneDaySetting(boolean b);

    void onAuto(GetPushWayResponse.DataBean data);

    void onCheckFrom(CheckWorkPushMsgModleResponse.DataBean data);
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PayTypeSettingEntity;

import java.util.ArrayList;

/** The ways parents' VIP can be paid. */
public interface PayTypeSettingView extends BaseIView {
    void onAuto(ArrayList<PayTypeSettingEntity> dataBean);

    void onSetSuccess(boolean success);
}

package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfaterResultDetailEntity;

/** The after-sale page of an order. */
public interface OrderAfterSaleView extends BaseIView {
    /** Where an after-sale request stands: agreed or refused refund, return or exchange, or still in processing. */
    enum ApplyIdentification {
        ALREADY_RETREAT_MONEY, ALREADY_RETREAT_GOODS, ALREADY_CHANGE_GOODS,
        FAIL_RETREAT_MONEY, FAIL_RETREAT_GOODS, FAIL_CHANGE_GOODS, IN_PROCESSING
    }

    void onAfterSaleDetail(AfaterResultDetailEntity entity, ApplyIdentification identification);

    void onNetError(String message);
}

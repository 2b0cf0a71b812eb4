package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OrderTemplatesEntity;

import java.io.Serializable;
import java.util.List;

/** Refund / after-sale request form: the goods, the reason templates, and the submitted request. */
public interface OrderApplyRefundView extends BaseIView {
    enum ApplyType implements Serializable {
        REFUND_MONEY, AFTER_SALE
    }

    void onAppOrderGoodsDto(AppOrderGoodsDtoEntity entity);

    void onOrderTemplatesEntitys(List<OrderTemplatesEntity> templatesEntities);

    void onSubmission(int orderId);
}

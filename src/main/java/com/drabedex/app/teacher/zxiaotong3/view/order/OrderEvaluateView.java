package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity;

/** The evaluation of one ordered goods line. */
public interface OrderEvaluateView extends BaseIView {
    void onGoods(AppOrderGoodsDtoEntity entity);

    void onEvaluated();
}

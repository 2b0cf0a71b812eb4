package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** Payment type choice of a shop transaction. */
public interface ShoppingMallPaymentView extends BaseIView {
    /** The Alipay page (HTML) to show. */
    void openAliPay(String url);
}

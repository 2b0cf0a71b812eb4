package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.OrderGoodResponse;

import java.util.List;

/** The order list: one page of orders (page 1 replaces the list). */
public interface OrderListView extends BaseIView {
    void onOrders(List<OrderGoodResponse.DataBean.ListBean> orders, int page);

    void onNetError(String message);
}

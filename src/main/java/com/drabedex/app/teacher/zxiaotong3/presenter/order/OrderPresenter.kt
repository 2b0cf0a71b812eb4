/*
 * Each getOrders call fetches one page of ROWS orders for the stored user and hands the list and
 * its page number to the view.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderListView

/** Pages of the user's orders of one goods type (0 cash, 1 points) and state (1 shipped, 2 received). */
class OrderPresenter(val v: OrderListView) : BaseIPresenter<OrderListView>(v) {
    fun getOrders(type: Int, status: Int, page: Int) {
        // Only page 1 passes the activity to call; later pages pass null. A null list arrives as
        // an empty one, so an empty page still reaches onOrders.
        NetHelper.instance().shopApi.findOrderList(MySPreferences.getLong("userId"), type, status, page, ROWS).call(if (page == 1) activity else null, {
            if (it.code == 200) v.onOrders(it.data?.list ?: ArrayList(), page) else v.onNetError(it.msg)
        }, { v.onNetError("网络异常，请稍后重试") })
    }

    companion object {
        const val ROWS = 10
    }
}

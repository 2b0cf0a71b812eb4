/*
 * Fetches the after-sale detail for the stored user id and the order id extra when the presenter
 * starts, and hands the view the entity together with the status that identification derives from
 * it. The companion functions are static and read only their argument, so other code can classify
 * a detail or test for refusal without a presenter.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfaterResultDetailEntity
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderAfterSaleView
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderAfterSaleView.ApplyIdentification

/** Loads the after-sale request of the order in extra ORDER_ID and works out where it stands. */
class OrderAfterSalePresenter(val v: OrderAfterSaleView) : BaseIPresenter<OrderAfterSaleView>(v) {
    override fun initPresenter() {
        // A missing order extra is sent as 0. Code 200 without data counts as failure and goes to
        // onNetError with the server's msg.
        NetHelper.instance().shopApi.findAfterSaleDetail(MySPreferences.getLong("userId"), intent.getIntExtra(ORDER_ID, 0)).call(activity, {
            if (it.code == 200 && it.data != null) v.onAfterSaleDetail(it.data, identification(it.data)) else v.onNetError(it.msg)
        }, { v.onNetError("网络异常，请稍后重试") })
    }

    companion object {
        const val ORDER_ID = "ORDER_ID"

        /** state 1 = agreed, 2 = refused, else in processing; type 2 = return, 3 = exchange, else refund. */
        @JvmStatic
        fun identification(e: AfaterResultDetailEntity): ApplyIdentification = when (e.state) {
            // For example, state 1 with type 3 gives ALREADY_CHANGE_GOODS, state 2 with type 1
            // gives FAIL_RETREAT_MONEY, and state 0 gives IN_PROCESSING whatever the type.
            1 -> when (e.type) { 2 -> ApplyIdentification.ALREADY_RETREAT_GOODS; 3 -> ApplyIdentification.ALREADY_CHANGE_GOODS; else -> ApplyIdentification.ALREADY_RETREAT_MONEY }
            2 -> when (e.type) { 2 -> ApplyIdentification.FAIL_RETREAT_GOODS; 3 -> ApplyIdentification.FAIL_CHANGE_GOODS; else -> ApplyIdentification.FAIL_RETREAT_MONEY }
            else -> ApplyIdentification.IN_PROCESSING
        }

        /** True when the request was refused. */
        @JvmStatic
        fun isGoodsFail(id: ApplyIdentification?) = id == ApplyIdentification.FAIL_RETREAT_MONEY || id == ApplyIdentification.FAIL_RETREAT_GOODS
                || id == ApplyIdentification.FAIL_CHANGE_GOODS
    }
}

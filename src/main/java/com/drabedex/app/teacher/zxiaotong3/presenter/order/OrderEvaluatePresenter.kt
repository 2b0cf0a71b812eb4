/*
 * Fetches the goods line once the screen starts, and later posts the user's text and star count
 * for that same order and SKU. Both ids are read from the intent, with 0 as the default.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderEvaluateView

/** Loads the goods line (extras ORDER_ID, SKU_ID) and sends its evaluation. */
class OrderEvaluatePresenter(val v: OrderEvaluateView) : BaseIPresenter<OrderEvaluateView>(v) {
    private val orderId get() = intent.getIntExtra("ORDER_ID", 0)
    private val skuId get() = intent.getIntExtra("SKU_ID", 0)

    override fun initPresenter() {
        NetHelper.instance().shopApi.findOrderGoods(orderId, skuId).call(activity, {
            if (it.code == 200 && it.data != null) v.onGoods(it.data) else showToast(it.msg)
        })
    }

    /**
     * content and star are sent as given. Only code 200 calls onEvaluated; any other code shows
     * the server's msg, and a failed request shows a fixed retry message.
     */
    fun evaluate(content: String, star: Int) {
        NetHelper.instance().shopApi.evaluateOrder(MySPreferences.getLong("userId"), orderId, skuId, content, star).call(activity, {
            if (it.code == 200) v.onEvaluated() else showToast(it.msg)
        }, { showToast("提交失败，请重试") })
    }
}

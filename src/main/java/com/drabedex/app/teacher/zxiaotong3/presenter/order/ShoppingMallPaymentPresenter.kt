/*
 * Each pay method sends the stored user id and the transaction number extra to the shop API. The
 * Alipay answer goes to the view, and the WeChat answer goes straight to WXPayUtils. findPayState
 * is the separate check that decides, from the server's answer, whether to open
 * OrderPayCompleteActivity and close this screen.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.wxapi.WXPayUtils
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.ui.activity.order.OrderPayCompleteActivity
import com.drabedex.app.teacher.zxiaotong3.view.order.ShoppingMallPaymentView

/**
 * Pays the transaction in extra INTENT_TRANSACTION_NUMBER: Alipay through the page the server returns,
 * WeChat through the WeChat app. Only the server's pay state (payState 1) leads to the success page.
 */
class ShoppingMallPaymentPresenter(val v: ShoppingMallPaymentView) : BaseIPresenter<ShoppingMallPaymentView>(v) {
    private val number get() = intent.getStringExtra("INTENT_TRANSACTION_NUMBER")
    private val userId get() = MySPreferences.getLong("userId")

    fun PayAli() {
        NetHelper.instance().shopApi.payAli(userId, number).call(activity, {
            if (it.code == 200 && !it.data.isNullOrEmpty()) v.openAliPay(it.data) else showToast(it.msg)
        }, { showToast("网络异常，请稍后重试") })
    }

    fun PayWx() {
        // There is no code check here: the raw response body is handed to WXPayUtils.senReq as
        // text.
        NetHelper.instance().shopApi.payWx(userId, number).call(activity, { WXPayUtils(activity).senReq(it.string()) }, { showToast("网络异常，请稍后重试") })
    }

    fun findPayState() {
        NetHelper.instance().shopApi.findPayState(userId, number).call(activity, {
            val d = it.data
            if (it.code == 200 && d != null && d.payState == 1) {
                val points = d.goodsType == 1
                // Points goods (goodsType 1) show the price with the 积分 suffix, so "200" becomes
                // "200积分" with INTEGRAL_GOODS. Any other type shows "￥200" with AMOUNT_GOODS.
                OrderPayCompleteActivity.startActivity(activity, if (points) d.paymentPrice + "积分" else "￥" + d.paymentPrice,
                    if (points) OrderPayCompleteActivity.OrderPayCompleteEnum.INTEGRAL_GOODS else OrderPayCompleteActivity.OrderPayCompleteEnum.AMOUNT_GOODS)
                // Closing the payment screen keeps the back key from leading to it again.
                activity?.finish()
            } else showToast("订单未支付")
        })
    }
}

/*
 * When the screen starts, both the goods request and the reason-template request are issued
 * without waiting for each other. Submission then reads its fields from refundPartRequest, so the
 * screen must fill that object before calling onApplicationSubmission.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.order

import com.drabedex.app.teacher.utilitys.MySPreferences
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity
import com.drabedex.app.teacher.zxiaotong3.module.bean.request.RefundPartRequest
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.call
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderApplyRefundView

/** Loads the goods line (extras ORDER_ID, SKU_ID) and the reason templates, and sends the refund request. */
class OrderApplyRefundPresenter(val v: OrderApplyRefundView) : BaseIPresenter<OrderApplyRefundView>(v) {
    val refundPartRequest = RefundPartRequest()
    /**
     * Starts as an empty entity and is replaced only when the goods request succeeds.
     */
    var appOrderGoodsDtoEntity = AppOrderGoodsDtoEntity()
    private val orderId get() = intent.getIntExtra("ORDER_ID", 0)
    private val skuId get() = intent.getIntExtra("SKU_ID", 0)

    override fun initPresenter() {
        val api = NetHelper.instance().shopApi
        api.findOrderGoods(orderId, skuId).call(activity, {
            if (it.code == 200 && it.data != null) {
                appOrderGoodsDtoEntity = it.data
                v.onAppOrderGoodsDto(it.data)
            } else showToast(it.msg)
        })
        // Passes null instead of the activity and has no failure branch, so after a failed load
        // the view is simply not called.
        api.findOrderTemplates().call(null, { if (it.code == 200 && it.data != null) v.onOrderTemplatesEntitys(it.data) })
    }

    fun onApplicationSubmission() {
        val r = refundPartRequest
        // type, resson, applicationNum and reasonId are read at this moment. On 200 the view gets
        // the returned id, or the order id when data is null.
        NetHelper.instance().shopApi.applyRefund(MySPreferences.getLong("userId"), orderId, skuId, r.type, r.resson, r.applicationNum, r.reasonId)
            .call(activity, { if (it.code == 200) v.onSubmission(it.data ?: orderId) else showToast(it.msg) }, { showToast("提交失败，请重试") })
    }
}

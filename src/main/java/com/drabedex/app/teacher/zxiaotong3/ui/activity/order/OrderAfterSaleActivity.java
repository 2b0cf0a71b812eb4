/*
 * Shows one order's after-sale request. The activity is started with the order id under
 * OrderAfterSalePresenter.ORDER_ID. The presenter answers onAfterSaleDetail with the detail entity
 * and its state, which the activity turns into text boxes through put, a goods list and a
 * ProcessingResultFragment. On onNetError it shows the error text instead.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfaterResultDetailEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.OrderAfterSalePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.OrderAfterSaleAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.order.ProcessingResultFragment;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderAfterSaleView;

import java.util.ArrayList;

/**
 * 售后详情: the after-sale request of an order (extra ORDER_ID): its kind and state, the goods, the refund
 * amount, the order, the request and, below, the result (ProcessingResultFragment).
 */
public class OrderAfterSaleActivity extends BaseActivity<OrderAfterSalePresenter> implements OrderAfterSaleView {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvCompile;
    ImageView imgMore;
    ImageView imgMoreTitle;
    FrameLayout headIdentificationFragment;
    RecyclerView goodsRe;
    FrameLayout amountOfMoneyFragment;
    FrameLayout afterOrderInformationFragment;
    FrameLayout applyInformationFragment;
    FrameLayout processingResultFragment;
    FrameLayout afterBottomFragment;
    TextView netErrorShow;

    public static void startActivity(Context context, int orderId) {
        context.startActivity(new Intent(context, OrderAfterSaleActivity.class).putExtra(OrderAfterSalePresenter.ORDER_ID, orderId));
    }

    @Override
    protected int initView() {
        return R.layout.activity_order_after_sale;
    }

    @Override
    protected OrderAfterSalePresenter iPresenter() {
        return new OrderAfterSalePresenter(this);
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        tvTitle.setText("售后详情");
        goodsRe.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the goods list moves with the surrounding page instead of
        // scrolling on its own.
        goodsRe.setNestedScrollingEnabled(false);
    }

    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onAfterSaleDetail(AfaterResultDetailEntity e, ApplyIdentification identification) {
        netErrorShow.setVisibility(View.GONE);
        // Type 2 reads as 退货退款 and type 3 as 换货; every other value, 1 included, reads as 退款.
        String kind = e.getType() == 2 ? "退货退款" : e.getType() == 3 ? "换货" : "退款";
        // IN_PROCESSING reads as 处理中, states that isGoodsFail accepts read as 已拒绝, and every other
        // state reads as 已同意.
        String state = identification == ApplyIdentification.IN_PROCESSING ? "处理中" : OrderAfterSalePresenter.isGoodsFail(identification) ? "已拒绝" : "已同意";
        put(headIdentificationFragment, kind + " · " + state);
        goodsRe.setAdapter(new OrderAfterSaleAdapter(this, e.getCommodityDetails() == null ? new ArrayList<>() : e.getCommodityDetails()));
        // An exchange (type 3) has no refund, so passing null hides the amount box.
        put(amountOfMoneyFragment, e.getType() == 3 ? null : "退款金额：￥" + e.getRefundMoney());
        put(afterOrderInformationFragment, "订单编号：" + e.getOrderNumber());
        put(applyInformationFragment, "申请原因：" + e.getResson() + "\n申请数量：" + e.getApplicationNum() + "\n申请时间：" + e.getApplyTime());
        // The fragment gets the same entity and state, and it is replaced on every call, so a
        // second detail does not stack a second fragment.
        replaceFragment(R.id.processing_result_fragment, ProcessingResultFragment.instance(e, identification));
    }

    /**
     * Clears the box on each call so repeated calls show a single line; a null text hides the box
     * instead of leaving an empty row.
     */
    private void put(FrameLayout box, String text) {
        box.removeAllViews();
        box.setVisibility(text == null ? View.GONE : View.VISIBLE);
        if (text == null) return;
        TextView t = (TextView) getLayoutInflater().inflate(R.layout.item_order_info_text, box, false);
        t.setText(text);
        box.addView(t);
    }

    @Override
    public void onNetError(String message) {
        // The detail views keep whatever they last showed; only the error text appears.
        netErrorShow.setVisibility(View.VISIBLE);
        netErrorShow.setText(message);
    }
}

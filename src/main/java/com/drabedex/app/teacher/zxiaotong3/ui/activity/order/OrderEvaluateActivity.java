/*
 * Lets the user rate one goods line of an order. It is started with ORDER_ID and SKU_ID extras,
 * and the presenter fills the goods card through onGoods. The submit button passes the typed text
 * and the star rating to presenter.evaluate, and onEvaluated confirms with a toast and closes the
 * page.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.OrderEvaluatePresenter;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderEvaluateView;
import com.drabedex.app.teacher.zxiaotong3.weiget.StarRatingView;
import com.zhy.autolayout.AutoRelativeLayout;

/** 评价: rates one ordered goods line (extras ORDER_ID, SKU_ID) with stars and a text, then closes. */
public class OrderEvaluateActivity extends BaseActivity<OrderEvaluatePresenter> implements OrderEvaluateView {
    ImageView imgBack;
    TextView tvTitle;
    TextView tvCompile;
    ImageView imgMore;
    ImageView imgMoreTitle;
    TextView orderNumberText;
    RoundImageView orderCoverImg;
    TextView goodsNameText;
    TextView orderMoneyText;
    AutoRelativeLayout goodsBody;
    TextView plText;
    View line1View;
    EditText editText;
    StarRatingView sarRating;
    TextView submitionBtn;
    AutoRelativeLayout bottomLay;
    TextView specificationsText;

    public static void startActivity(Context context, int orderId, int skuId) {
        // The extra keys are plain strings here, so any reader of them must use the same spelling.
        context.startActivity(new Intent(context, OrderEvaluateActivity.class).putExtra("ORDER_ID", orderId).putExtra("SKU_ID", skuId));
    }

    @Override
    protected int initView() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected OrderEvaluatePresenter iPresenter() {
        return new OrderEvaluatePresenter(this);
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        tvTitle.setText("评价");
    }

    /**
     * Handles the back arrow and the submit button by view id; any other view is ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) onBackPressed();
        else if (view.getId() == R.id.submition_btn) presenter.evaluate(editText.getText().toString(), sarRating.getRating());
    }

    @Override
    public void onGoods(AppOrderGoodsDtoEntity e) {
        orderNumberText.setText("订单编号：" + e.getOrderNumber());
        // Glide ties the image load to this activity's lifecycle, so the load stops when the page
        // is destroyed.
        Glide.with(this).load(e.getCommodityImg()).into(orderCoverImg);
        goodsNameText.setText(e.getCommodityName());
        specificationsText.setText(e.getSpec());
        // Price and quantity share one line; for example, a member price of 12.5 and 2 items give
        // ￥12.5  X2.
        orderMoneyText.setText("￥" + e.getMemberPrice() + "  X" + e.getCommodityNum());
    }

    @Override
    public void onEvaluated() {
        showToast("评价成功");
        finish();
    }
}

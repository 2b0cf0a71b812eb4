/*
 * Shows a form for requesting a refund or after-sale service on one ordered item, and submits it
 * through OrderApplyRefundPresenter. The apply type from the launching intent picks the title, and
 * for after-sale requests it adds a fragment whose choice arrives through onChange. The presenter
 * reports back through the OrderApplyRefundView callbacks with the item, the reason templates and
 * the submission result. User input goes straight into the presenter's shared refund request:
 * quantity through onNumberChange, reason id through the dialog's onOkClick, type through
 * onChange, and the free-text reason only when submit is tapped. A successful submission opens the
 * after-sale page for the returned order id and closes this form.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OrderTemplatesEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.OrderApplyRefundPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.OrderRefundDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.order.OrderApplyBtnFragment;
import com.drabedex.app.teacher.zxiaotong3.view.order.OrderApplyRefundView;
import com.drabedex.app.teacher.zxiaotong3.weiget.QuantityAdditionSubtractionView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.NumberFormat;
import java.util.List;

public class OrderApplyRefundActivity extends BaseActivity<OrderApplyRefundPresenter>
        implements OrderApplyRefundView, QuantityAdditionSubtractionView.OnTextNumberCountChange, OrderRefundDialog.OnOkBtn, OrderApplyBtnFragment.OnChangeChoose {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.cover_img)
    RoundImageView coverImg;
    @BindView(R.id.goods_name_text)
    TextView goodsNameText;
    @BindView(R.id.specifications_text)
    TextView specificationsText;
    @BindView(R.id.order_vip_tag_text)
    TextView orderVipTagText;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.goods_count_num_text)
    TextView goodsCountNumText;
    @BindView(R.id.apply_btn_fragment)
    FrameLayout applyBtnFragment;
    @BindView(R.id.swi_num_qas)
    QuantityAdditionSubtractionView swiNumQas;
    @BindView(R.id.refund_reason_btn)
    AutoRelativeLayout refundReasonBtn;
    @BindView(R.id.reason_eidt)
    EditText reasonEidt;
    @BindView(R.id.text_num_text)
    TextView textNumText;
    @BindView(R.id.re_money_count_text)
    TextView reMoneyCountText;
    @BindView(R.id.goods_body)
    CardView goodsBody;
    @BindView(R.id.re_money_body)
    AutoRelativeLayout reMoneyBody;
    /**
     * Created once in initializationActivity and filled with reasons later by
     * onOrderTemplatesEntitys; the refund reason button only shows it.
     */
    private OrderRefundDialog orderRefundDialog;
    /**
     * Read from the APPLY_TYPE extra. If the extra is missing this is null, neither title branch
     * runs, and the submit button is still shown.
     */
    private OrderApplyRefundView.ApplyType applyType;


    @Override
    protected OrderApplyRefundPresenter iPresenter() {
        return new OrderApplyRefundPresenter(this);
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        applyType = (OrderApplyRefundView.ApplyType) getIntent().getSerializableExtra("APPLY_TYPE");
        // Refund-only requests set the request type to 1 up front, because no type-choosing
        // fragment is added for them.
        if (applyType == OrderApplyRefundView.ApplyType.REFUND_MONEY) {
            tvTitle.setText("申请退款");
            presenter.getRefundPartRequest().setType(1);
        }
        if (applyType == OrderApplyRefundView.ApplyType.AFTER_SALE) {
            tvTitle.setText("售后申请");
            // After-sale requests leave the type to OrderApplyBtnFragment, which reports the
            // user's choice through onChange.
            replaceFragment(R.id.apply_btn_fragment, OrderApplyBtnFragment.instance(this));
        }
        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText("提交");
        tvCompile.setTextColor(Color.parseColor("#FF4E00"));

        // Keeps the counter in step with the reason text after every edit; for example, 12
        // characters shows "12/100".
        reasonEidt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textNumText.setText(s.toString().length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        orderRefundDialog = new OrderRefundDialog(this);


    }

    @OnClick({R.id.img_back, R.id.refund_reason_btn, R.id.tv_compile, R.id.goods_body})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.refund_reason_btn:
                orderRefundDialog.show();
                MobclickAgent.onEvent(this, "TOUCH_1");
                break;
            case R.id.tv_compile:
                // The reason text is copied into the request only here, so the text as it stands
                // at submit time is what the presenter sends.
                presenter.getRefundPartRequest().setResson(reasonEidt.getText().toString());
                presenter.onApplicationSubmission();
                MobclickAgent.onEvent(this, "TOUCH_2");
                break;
            case R.id.goods_body:
                // The goods card only logs an analytics event and starts no other action.
                MobclickAgent.onEvent(this, "TOUCH_3");
                break;
        }
    }

    @Override
    public void onNumberChange(int number) {
        // The refund amount is the paid price per unit times the chosen quantity; for example,
        // 12.5 × 3 = 37.5, shown as ￥37.5. The formatter keeps at most two decimals, so 33.333
        // becomes 33.33, and it groups digits by the default locale.
        double maxMoney = presenter.getAppOrderGoodsDtoEntity().getSkuPaymentPrice() * number;
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(2);
        // Storing the quantity on the request means submission uses whichever value the user chose
        // last.
        presenter.getRefundPartRequest().setApplicationNum(number);
        reMoneyCountText.setText("￥" + numberFormat.format(maxMoney));
    }

    @Override
    public void onAppOrderGoodsDto(AppOrderGoodsDtoEntity entity) {
        swiNumQas.initView(entity.getCommodityNum(), entity.getCommodityNum(), 1, this);
        coverImg.setmBorderRadius(AutoUtils.getPercentWidth1px() * 10, AutoUtils.getPercentWidth1px() * 10);
        Glide.with(this).load(entity.getCommodityImg()).into(coverImg);
        goodsNameText.setText(entity.getCommodityName());
        specificationsText.setText(entity.getSpec());
        moneyText.setText("￥" + String.valueOf(entity.getMemberPrice()));
        goodsCountNumText.setText("X" + String.valueOf(entity.getCommodityNum()));
        // Seeds the request's quantity and the displayed amount with the full ordered count, so
        // both are set even if the user never touches the quantity control.
        onNumberChange(entity.getCommodityNum());
    }

    @Override
    public void onOrderTemplatesEntitys(List<OrderTemplatesEntity> templatesEntities) {
        // Passes this activity along with the reasons, so the dialog's confirmation reaches
        // onOkClick with the chosen reason id.
        orderRefundDialog.setDateIn(templatesEntities, this);
    }

    @Override
    public void onSubmission(int orderId) {
        showToast("售后申请成功");
        // Calling finish removes the form from the back stack, so pressing back on the after-sale
        // page does not return to a form that was already submitted.
        OrderAfterSaleActivity.startActivity(this, orderId);
        finish();
    }

    @Override
    public void onOkClick(int reasonId) {
        presenter.getRefundPartRequest().setReasonId(reasonId);
    }

    @Override
    public void onChange(int type) {
        // Type 2 shows the refund amount section and type 3 hides it. Any other value leaves its
        // visibility unchanged, but every value is still stored as the request type.
        if (type == 2) {
            reMoneyBody.setVisibility(View.VISIBLE);
        }
        if (type == 3) {
            reMoneyBody.setVisibility(View.GONE);
        }
        presenter.getRefundPartRequest().setType(type);
    }

    @Override
    protected int initView() {
        return R.layout.activity_order_apply_refund;
    }

    /**
     * Passes ApplyType as a Serializable extra, which matches the getSerializableExtra cast in
     * initializationActivity.
     */
    public static void startActivity(Context context, int orderId, int skuId, OrderApplyRefundView.ApplyType applyType) {
        Intent intent = new Intent(context, OrderApplyRefundActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("SKU_ID", skuId);
        intent.putExtra("APPLY_TYPE", applyType);
        context.startActivity(intent);
    }

    @Override
    protected int pageId() {
        return 175;
    }
}

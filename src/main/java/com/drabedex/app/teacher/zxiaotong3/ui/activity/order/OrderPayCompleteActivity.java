/*
 * Shows the payment-complete screen, adapting its wording and follow-up navigation to whether the
 * order enum is AMOUNT_GOODS or INTEGRAL_GOODS. startActivity packs the amount text and the enum
 * into the intent, and initializationActivity reads both back and fills the views. onViewClicked
 * uses the stored enum to choose which sticky EventBus message to post and which mall page to
 * open. Both navigation buttons post an ActivityFinishEvent for their destination class, open it
 * and then finish this screen.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.event.ActivityFinishEvent;
import com.drabedex.app.teacher.zxiaotong3.event.EventBusPay;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class OrderPayCompleteActivity extends BaseActivity {
    private static final String INTENT_MONEY_TEXT = "INTENT_MONEY_TEXT";
    private static final String INTENT_ORDER_PAY_ENUM = "INTENT_ORDER_PAY_ENUM";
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
  @BindView(R.id.complete_text)
  TextView completeText;
  @BindView(R.id.look_order_btn)
  TextView lookOrderBtn;
  @BindView(R.id.back_home_btn)
  TextView backHomeBtn;
  @BindView(R.id.money_text)
  TextView moneyText;
    /**
     * Read from the intent in initializationActivity. If the caller passed no enum it stays null,
     * and then none of the enum checks in this class match.
     */
    private OrderPayCompleteEnum orderPayCompleteEnum;

    /**
     * The enum travels as a Serializable extra. moneyText is displayed exactly as given, with no
     * formatting.
     */
    public static void startActivity(Context context,String moneyText,OrderPayCompleteEnum orderPayCompleteEnum){
        Intent intent=new Intent(context,OrderPayCompleteActivity.class);
        intent.putExtra(INTENT_MONEY_TEXT,moneyText);
        intent.putExtra(INTENT_ORDER_PAY_ENUM,orderPayCompleteEnum);
        context.startActivity(intent);
    }

  @Override
  protected int initView() {
    return R.layout.activity_order_pay_complete;
  }

    @Override
    protected BaseIPresenter iPresenter() {
        // There is no presenter, since the screen only displays intent data and navigates.
        return null;
    }

    @Override
  protected int pageId() {
    return 178;
  }

  @Override
  protected void initializationActivity(Bundle savedInstanceState) {
    tvTitle.setText("支付成功");
    orderPayCompleteEnum= (OrderPayCompleteEnum) getIntent().getSerializableExtra(INTENT_ORDER_PAY_ENUM);
      moneyText.setText(getIntent().getStringExtra(INTENT_MONEY_TEXT));
      // The two checks are independent ifs, so with a null enum completeText keeps whatever text
      // it already had.
      if(orderPayCompleteEnum==OrderPayCompleteEnum.AMOUNT_GOODS){
        completeText.setText("订单完成");
      }
      if(orderPayCompleteEnum==OrderPayCompleteEnum.INTEGRAL_GOODS){
        completeText.setText("兑换成功");
      }
  }

  @OnClick({R.id.img_back, R.id.look_order_btn, R.id.back_home_btn})
  @Optional
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back:
        onBackPressed();
        break;
      case R.id.look_order_btn: //查看订单
        // post delivers to current subscribers before startActivity is called, so the
        // OrderActivity started next does not yet exist to receive this event.
        EventBus.getDefault().post(new ActivityFinishEvent(OrderActivity.class));
        startActivity(new Intent(this, OrderActivity.class));
          if(orderPayCompleteEnum==OrderPayCompleteEnum.AMOUNT_GOODS){
              // postSticky keeps the event held by EventBus so a subscriber that registers later
              // can still receive it. The first argument is 0 for AMOUNT_GOODS and 1 for
              // INTEGRAL_GOODS.
              EventBus.getDefault().postSticky(new EventBusPay(0, 1));
          }
          if(orderPayCompleteEnum==OrderPayCompleteEnum.INTEGRAL_GOODS) {
              EventBus.getDefault().postSticky(new EventBusPay(1, 1));
          }
        MobclickAgent.onEvent(this,"TOUCH_11");
        finish();
        break;
      case R.id.back_home_btn: //返回首页
          EventBus.getDefault().post(new ActivityFinishEvent(MultipurposeWebActivity.class));
          if(orderPayCompleteEnum==OrderPayCompleteEnum.AMOUNT_GOODS){
              // The mall page opened depends on the enum. With a null enum no page is opened, yet
              // the screen still finishes below.
              MultipurposeWebActivity.startActivity(this).openShoppingMall();
          }
          if(orderPayCompleteEnum==OrderPayCompleteEnum.INTEGRAL_GOODS) {
              MultipurposeWebActivity.startActivity(this).openIntegralShopping();
          }
          MobclickAgent.onEvent(this,"TOUCH_12");
          finish();
        break;
    }
  }

  public enum OrderPayCompleteEnum implements Serializable {
      INTEGRAL_GOODS,AMOUNT_GOODS
  }
}

/*
 * Receives WeChat Pay results and turns them into EventBus events. onCreate and onNewIntent hand
 * the launching intent to the SDK, which calls onResp, and onResp finishes the activity in every
 * case. A success posts WxPaySuccessEvent when there is no ext data, or a bill event when the
 * parsed ext data has the bill type. An error posts a PaymentEvent carrying the prepay id plus a
 * WxPayErrorEvent, and a cancel only shows a toast.
 */
package com.drabedex.app.teacher.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.drabedex.app.teacher.shopping.PaymentEvent;
import com.drabedex.app.teacher.zxiaotong3.event.WxPayBillSuccessEvent;
import com.drabedex.app.teacher.zxiaotong3.event.WxPayErrorEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.WXPayExtEntity;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WXConstant.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e(TAG, "onNewIntent: ");
        // Makes getIntent return this newer intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "onResp: "+resp.errCode);
        Log.e(TAG, "onResp: "+resp.getType());
        // Responses of any other type are not handled and only finish the activity.
        if(resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            if (resp.errCode == 0){
                // Only pay responses reach this point, so the cast to PayResp holds.
                PayResp payResp=    (PayResp)resp;

                System.out.println("结果页面数据 Recharge"+payResp.extData);
                if(TextUtils.isEmpty(payResp.extData)){
                    EventBus.getDefault().post(new WxPaySuccessEvent());
                }else {
                    // extData carries back the value set on the PayReq, which senReq leaves null
                    // and senPayBillReq fills from the server; a type other than the bill type
                    // posts no event.
                    WXPayExtEntity extEntity = new Gson().fromJson(payResp.extData, WXPayExtEntity.class);
                    if(extEntity.getType()== WXPayExtEntity.Type.RAYBILL)
                    EventBus.getDefault().post(new WxPayBillSuccessEvent());

                }


            }else if (resp.errCode == -1){
                PayResp payResp =(PayResp)resp;
                Toast.makeText(this,"支付错误",Toast.LENGTH_SHORT).show();
                PaymentEvent paymentEvent = new PaymentEvent(2);
                // The prepay id lets listeners match the failed order.
                paymentEvent.setPrepayId(payResp.prepayId);
                EventBus.getDefault().post(paymentEvent);
                EventBus.getDefault().post(new WxPayErrorEvent());
            }else if (resp.errCode == -2){
                Toast.makeText(this,"取消支付",Toast.LENGTH_SHORT).show();
            }
            finish();
        }else {
            finish();
        }
    }
}

/*
 * Starts WeChat Pay from order JSON returned by a server. The constructor registers the app id and
 * keeps one PayReq, which every call overwrites before sending it. Both methods read the code
 * field. A code of 1 builds and sends the request from a nested object, -1 shows the describe
 * text, and any other value shows the nested field as text. A JSON error only prints its stack
 * trace.
 */
package com.drabedex.app.teacher.wxapi;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayUtils {
    private final Context mContext;
    private final IWXAPI mWXapi;
    private final PayReq mPayReq;

    /**
     * 注册APPID
     */
    public WXPayUtils(Context context) {
        mContext = context;
        mWXapi = WXAPIFactory.createWXAPI(mContext, WXConstant.APP_ID);
        mWXapi.registerApp(WXConstant.APP_ID);
        mPayReq = new PayReq();
    }

    /**
     * 发送支付请求
     */
    public void senReq(String json) {
        Log.e("orderJson数据", "senReq: " + json);
        try {
            JSONObject orderJson = new JSONObject(json);
            // optInt returns 0 when code is missing or not a number, so such replies fall to the
            // last branch.
            int code = orderJson.optInt("code");
            if (code == 1) {
                JSONObject json2 = orderJson.optJSONObject("pay");
                if (json2 == null) {
                    Toast.makeText(mContext, "服务器异常解析", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("weixinPay", "senReq: " + json2);
                // The app id and merchant id come from WXConstant, and only the order fields come
                // from the server. extData is cleared so that a value left by senPayBillReq is not
                // sent again.
                mPayReq.appId = WXConstant.APP_ID;
                mPayReq.extData = null;
                mPayReq.partnerId = WXConstant.MCH_ID;
                // getString throws JSONException when a field is missing, which ends the call
                // before sendReq.
                mPayReq.prepayId = json2.getString("prepayid");
                mPayReq.packageValue = json2.getString("package");
                mPayReq.nonceStr = json2.getString("noncestr");
                mPayReq.timeStamp = json2.getString("timestamp");
                mPayReq.sign = json2.getString("sign");
                mWXapi.sendReq(mPayReq);


            } else if (orderJson.optInt("code") == -1) {
                Toast.makeText(mContext, orderJson.optString("describe"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, orderJson.optString("pay"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }   /**
     * 发送支付请求
     */
    public void senPayBillReq(String json) {
        Log.e("orderJson数据", "senReq: " + json);
        try {
            JSONObject orderJson = new JSONObject(json);
            int code = orderJson.optInt("code");
            if (code == 1) {
                JSONObject json2 = orderJson.optJSONObject("data");
                if (json2 == null) {
                    Toast.makeText(mContext, "服务器异常解析", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("weixinPay", "senReq: " + json2);
                // Every field here comes from the server's data object, including the app id and
                // merchant id. extData reaches WXPayEntryActivity again with the result.
                mPayReq.appId = json2.getString("appid");
                mPayReq.partnerId = json2.getString("partnerid");
                mPayReq.prepayId = json2.getString("prepayid");
                mPayReq.packageValue = json2.getString("package");
                mPayReq.nonceStr = json2.getString("noncestr");
                mPayReq.timeStamp = json2.getString("timestamp");
                mPayReq.sign = json2.getString("sign");
                  mPayReq.extData = json2.getString("extData");
                mWXapi.sendReq(mPayReq);


            } else if (orderJson.optInt("code") == -1) {
                Toast.makeText(mContext, orderJson.optString("describe"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, orderJson.optString("data"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

}

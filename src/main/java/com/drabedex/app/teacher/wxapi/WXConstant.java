/*
 * Shared WeChat settings: the app id for registering and building requests, the merchant id and
 * the order endpoint.
 */
package com.drabedex.app.teacher.wxapi;

public interface WXConstant {
    /** appid */
    String APP_ID = "YOUR_WECHAT_APP_ID";
    /** 密钥 */
    String API_KEY = "";
    /** 商户号 */
    String MCH_ID = "YOUR_WECHAT_MCH_ID";
    /** 微信订单请求URL */
    String WEIXIN_PAY_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    String App_Secret = "YOUR_WECHAT_APP_SECRET";
}

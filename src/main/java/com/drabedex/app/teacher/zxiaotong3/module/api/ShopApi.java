/*
 * Declares the shop service's endpoints as Retrofit methods returning RxJava Observables, obtained
 * via NetHelper.getShopApi. Order lists, goods details, after-sale requests, evaluations and
 * offers come back typed, mostly as BaseServerResponse with the payload in data. payAli, payWx and
 * findPayState all take the same userId and transactionNumber pair. Of these, payWx alone returns
 * the raw ResponseBody, which leaves JSON parsing to whoever reads it.
 */
package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfaterResultDetailEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AppOrderGoodsDtoEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OrderTemplatesEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PayStateEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SpecialOfferEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.OrderGoodResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** The shop service (orders, after-sale, payment), base address BaseUrls.SHOPPING_APP_BASE. */
public interface ShopApi {
    /** type 0 = cash goods, 1 = points goods; status 1 = shipped, 2 = received. */
    @FormUrlEncoded
    @POST("order/findOrderList")
    Observable<OrderGoodResponse> findOrderList(@Field("userId") long userId, @Field("type") int type, @Field("status") int status,
                                                @Field("page") int page, @Field("rows") int rows);

    /**
     * Picks one goods line of an order by the orderId and skuId pair, the same pair that
     * applyRefund and evaluateOrder take.
     */
    @FormUrlEncoded
    @POST("order/findOrderGoods")
    Observable<BaseServerResponse<AppOrderGoodsDtoEntity>> findOrderGoods(@Field("orderId") int orderId, @Field("skuId") int skuId);

    /**
     * A parameterless GET, and the template list arrives in the wrapper's data field.
     */
    @GET("order/findOrderTemplates")
    Observable<BaseServerResponse<ArrayList<OrderTemplatesEntity>>> findOrderTemplates();

    /** data = the id of the order the request belongs to. */
    @FormUrlEncoded
    @POST("order/applyRefund")
    Observable<BaseServerResponse<Integer>> applyRefund(@Field("userId") long userId, @Field("orderId") int orderId, @Field("skuId") int skuId,
                                                        @Field("type") int type, @Field("resson") String resson,
                                                        @Field("applicationNum") int applicationNum, @Field("reasonId") int reasonId);

    /**
     * Looked up by orderId alone, without skuId. The goods it covers come back in the entity's
     * commodityDetails list.
     */
    @FormUrlEncoded
    @POST("order/findAfterSaleDetail")
    Observable<BaseServerResponse<AfaterResultDetailEntity>> findAfterSaleDetail(@Field("userId") long userId, @Field("orderId") int orderId);

    /**
     * star is sent as a plain int with no range enforced here, so any limit lies with the caller
     * or the server.
     */
    @FormUrlEncoded
    @POST("order/evaluateOrder")
    Observable<BaseResponse> evaluateOrder(@Field("userId") long userId, @Field("orderId") int orderId, @Field("skuId") int skuId,
                                           @Field("content") String content, @Field("star") int star);

    /**
     * A parameterless GET returning a single SpecialOfferEntity in data.
     */
    @GET("goods/findSpecialOffer")
    Observable<BaseServerResponse<SpecialOfferEntity>> findSpecialOffer();

    /** data = the Alipay page (HTML) for the transaction. */
    @FormUrlEncoded
    @POST("pay/payAli")
    Observable<BaseServerResponse<String>> payAli(@Field("userId") long userId, @Field("transactionNumber") String transactionNumber);

    /** The WeChat order as WXPayUtils.senReq reads it: {"code":1,"pay":{prepayid, package, noncestr, timestamp, sign}}. */
    @FormUrlEncoded
    @POST("pay/payWx")
    Observable<ResponseBody> payWx(@Field("userId") long userId, @Field("transactionNumber") String transactionNumber);

    /**
     * Reads the state of the transactionNumber that was given to payAli or payWx.
     */
    @FormUrlEncoded
    @POST("pay/findPayState")
    Observable<BaseServerResponse<PayStateEntity>> findPayState(@Field("userId") long userId, @Field("transactionNumber") String transactionNumber);
}

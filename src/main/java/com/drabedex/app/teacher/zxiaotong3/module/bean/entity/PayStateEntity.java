package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** The state of a shop payment: payState 1 = paid; goodsType 0 = cash goods, 1 = points goods; the amount paid. */
public class PayStateEntity {
    private int payState, goodsType;
    private String paymentPrice;

    public int getPayState() { return payState; }
    public int getGoodsType() { return goodsType; }
    public String getPaymentPrice() { return paymentPrice; }
}

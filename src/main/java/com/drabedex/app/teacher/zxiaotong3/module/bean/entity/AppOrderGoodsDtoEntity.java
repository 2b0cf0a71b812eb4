package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** One ordered goods line (SKU) of an order: what a refund or an evaluation is about. */
public class AppOrderGoodsDtoEntity implements Serializable {
    private String commodityImg, commodityName, spec, orderNumber;
    private int commodityNum;
    private double memberPrice, skuPaymentPrice;

    public String getCommodityImg() { return commodityImg; }
    public String getCommodityName() { return commodityName; }
    public String getSpec() { return spec; }
    public String getOrderNumber() { return orderNumber; }
    public int getCommodityNum() { return commodityNum; }
    public double getMemberPrice() { return memberPrice; }
    public double getSkuPaymentPrice() { return skuPaymentPrice; }
}

/*
 * Carries one goods line of an after-sale record: its image, name, spec, unit price and quantity.
 * Instances live in AfaterResultDetailEntity's commodityDetails list, so they are Serializable
 * along with it.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** One goods line of an after-sale (refund) order. */
public class AfterCommodityDetailEntity implements Serializable {
    private String commodityImg, commodityName, spec;
    /**
     * The price is a double, so a line total such as 19.9 × 3 comes out as 59.699999999999996 and
     * needs formatting before it is shown.
     */
    private double commodityPrice;
    /**
     * The quantity reads as 0 when it was never set.
     */
    private int commodityNum;

    public String getCommodityImg() { return commodityImg; }
    public void setCommodityImg(String commodityImg) { this.commodityImg = commodityImg; }
    public String getCommodityName() { return commodityName; }
    public void setCommodityName(String commodityName) { this.commodityName = commodityName; }
    public String getSpec() { return spec; }
    public void setSpec(String spec) { this.spec = spec; }
    public double getCommodityPrice() { return commodityPrice; }
    public void setCommodityPrice(double commodityPrice) { this.commodityPrice = commodityPrice; }
    public int getCommodityNum() { return commodityNum; }
    public void setCommodityNum(int commodityNum) { this.commodityNum = commodityNum; }
}

/*
 * Read-only holder for a timed offer: a countdown value and a list of goods, each with an image, a
 * name and two prices.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.List;

/** The timed specials: seconds left (remainingTime) and the goods on offer. */
public class SpecialOfferEntity {
    private long remainingTime;
    private List<GoodsBean> list;

    public long getRemainingTime() { return remainingTime; }
    public List<GoodsBean> getList() { return list; }

    public static class GoodsBean {
        private String commodityImg, commodityName;
        /**
         * Prices are doubles, so sums or comparisons of member and original price can carry binary
         * rounding error.
         */
        private double memberPrice, originalPrice;

        public String getCommodityImg() { return commodityImg; }
        public String getCommodityName() { return commodityName; }
        public double getMemberPrice() { return memberPrice; }
        public double getOriginalPrice() { return originalPrice; }
    }
}

/*
 * Holds one page of the user's shop orders in three nested levels. DataBean carries the list. Each
 * ListBean is one order with its id, the amount paid and its goods. Each GoodsDtosBean is one line
 * of goods with picture, name, spec, count and member price. Every level implements Serializable,
 * so an order can be serialized together with the goods it holds.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;
import java.util.List;

/** A page of the user's shop orders, each with its goods. */
public class OrderGoodResponse extends BaseResponse implements Serializable {
    /**
     * There is no default, so data stays null unless it is set; check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        /**
         * Like goodsDtos below, this list has no initializer and is null until set, so callers
         * iterating it must check for null first.
         */
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        /**
         * One order. Its paymentPrice is kept apart from the goods' memberPrice values and is not
         * computed from them here.
         */
        public static class ListBean implements Serializable {
            private int id;
            /**
             * Prices are doubles, so adding several can show binary rounding: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format before display.
             */
            private double paymentPrice;
            private List<GoodsDtosBean> goodsDtos;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public double getPaymentPrice() { return paymentPrice; }
            public void setPaymentPrice(double paymentPrice) { this.paymentPrice = paymentPrice; }
            public List<GoodsDtosBean> getGoodsDtos() { return goodsDtos; }
            public void setGoodsDtos(List<GoodsDtosBean> goodsDtos) { this.goodsDtos = goodsDtos; }

            public static class GoodsDtosBean implements Serializable {
                private String commodityImg, commodityName, spec;
                /**
                 * commodityNum defaults to 0 when unset, like every int field in these beans.
                 */
                private int commodityNum;
                private double memberPrice;

                public String getCommodityImg() { return commodityImg; }
                public void setCommodityImg(String commodityImg) { this.commodityImg = commodityImg; }
                public String getCommodityName() { return commodityName; }
                public void setCommodityName(String commodityName) { this.commodityName = commodityName; }
                public String getSpec() { return spec; }
                public void setSpec(String spec) { this.spec = spec; }
                public int getCommodityNum() { return commodityNum; }
                public void setCommodityNum(int commodityNum) { this.commodityNum = commodityNum; }
                public double getMemberPrice() { return memberPrice; }
                public void setMemberPrice(double memberPrice) { this.memberPrice = memberPrice; }
            }
        }
    }
}

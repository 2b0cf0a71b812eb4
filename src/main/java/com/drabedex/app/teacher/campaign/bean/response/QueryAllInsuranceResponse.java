/*
 * Serializable holder for one response: string code and msg for status, and a single data object
 * with a list of insurance entities beside a list of coupons. Getters and setters only store and
 * return values without checks, so each field stays null, or zero for numbers, until set.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.entity.InsuranceEntity;

public class QueryAllInsuranceResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * Nested payload of the response. Either list is null until its setter runs, so check before
     * iterating.
     */
    public static class DataBean implements Serializable {
        private List<InsuranceEntity> insuranceList;
        private List<CouponsVoBean> couponsVo;
        public List<InsuranceEntity> getInsuranceList() { return insuranceList; }
        public void setInsuranceList(List<InsuranceEntity> insuranceList) { this.insuranceList = insuranceList; }
        public List<CouponsVoBean> getCouponsVo() { return couponsVo; }
        public void setCouponsVo(List<CouponsVoBean> couponsVo) { this.couponsVo = couponsVo; }
        /**
         * One coupon entry: a numeric id, a display name and an amount held as a double.
         */
        public static class CouponsVoBean implements Serializable {
            private int id;
            private String name;
            private double money;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getName() { return name; }
            public void setName(String name) { this.name = name; }
            public double getMoney() { return money; }
            public void setMoney(double money) { this.money = money; }
        }
    }
}

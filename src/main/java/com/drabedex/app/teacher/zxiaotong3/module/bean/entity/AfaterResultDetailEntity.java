package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An after-sale request of an order: type (1 refund, 2 return with refund, 3 exchange), state (0 in
 * processing, 1 agreed, 2 refused), the request and the result, and the goods it covers.
 */
public class AfaterResultDetailEntity implements Serializable {
    private int type, state, applicationNum;
    private double refundMoney;
    private String refundTime, changeSpec, reason, resson, applyTime, orderNumber;
    private List<AfterCommodityDetailEntity> commodityDetails;

    public int getType() { return type; }
    public int getState() { return state; }
    public int getApplicationNum() { return applicationNum; }
    public double getRefundMoney() { return refundMoney; }
    public String getRefundTime() { return refundTime; }
    public String getChangeSpec() { return changeSpec; }
    public String getReason() { return reason; }
    public String getResson() { return resson; }
    public String getApplyTime() { return applyTime; }
    public String getOrderNumber() { return orderNumber; }
    public List<AfterCommodityDetailEntity> getCommodityDetails() { return commodityDetails; }
}

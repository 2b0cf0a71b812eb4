package com.drabedex.app.teacher.zxiaotong3.module.bean.request;

/** A refund / after-sale request: type (1 refund, 2 return with refund, 3 exchange), reason text, quantity, reason id. */
public class RefundPartRequest {
    private int type, applicationNum, reasonId;
    private String resson = "";

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getApplicationNum() { return applicationNum; }
    public void setApplicationNum(int applicationNum) { this.applicationNum = applicationNum; }
    public int getReasonId() { return reasonId; }
    public void setReasonId(int reasonId) { this.reasonId = reasonId; }
    public String getResson() { return resson; }
    public void setResson(String resson) { this.resson = resson; }
}

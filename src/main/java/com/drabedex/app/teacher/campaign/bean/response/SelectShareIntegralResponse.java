/*
 * Serializable holder of the share-reward query: string code and msg, plus a data object with
 * three ints. The accessors only hold values; the class comment states when the reward applies,
 * and nothing here checks that rule.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

/** Share reward: shown when switchState 1 and shareState 2. */
public class SelectShareIntegralResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        /**
         * Integral is the point amount shown to the user. An unset object reads 0 for every field,
         * which meets neither shown condition.
         */
        private int switchState, shareState, integral;
        public int getSwitchState() { return switchState; }
        public void setSwitchState(int switchState) { this.switchState = switchState; }
        public int getShareState() { return shareState; }
        public void setShareState(int shareState) { this.shareState = shareState; }
        public int getIntegral() { return integral; }
        public void setIntegral(int integral) { this.integral = integral; }
    }
}

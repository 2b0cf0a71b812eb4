package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** Parent-feedback push: pushStatus 1 = on; pushTime "yyyy-MM-dd HH:mm:ss" (its time of day counts). */
public class GetPushFeedbackSettingResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int pushStatus;
        private String pushTime;

        public int getPushStatus() { return pushStatus; }
        public String getPushTime() { return pushTime; }
    }
}

/*
 * Read-only response whose data holds three notice texts: for arriving, for leaving and for
 * arriving late.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** The text of the attendance notices sent to parents. */
public class CheckWorkPushMsgModleResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Plain strings; nothing here fills in names or times.
         */
        private String arrive;
        private String leave;
        private String lateArrive;

        public String getArrive() { return arrive; }
        public String getLeave() { return leave; }
        public String getLateArrive() { return lateArrive; }
    }
}

package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** A class's day schedule. */
public class SelectAiOnedayProcessByClassIdResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    /** One step of the day: its name, start and end ("HH:mm" or a full time); ifDelete 1 = may be deleted. */
    public static class DataBean {
        private int id, ifDelete;
        private String processName, startTime, endTime;

        public int getId() { return id; }
        public int getIfDelete() { return ifDelete; }
        public String getProcessName() { return processName; }
        public void setProcessName(String processName) { this.processName = processName; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public String getEndTime() { return endTime; }
        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}

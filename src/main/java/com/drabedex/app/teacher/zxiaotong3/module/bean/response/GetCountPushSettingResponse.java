/*
 * Response holding three report schedules of the same shape, one each for the day, week and month
 * report, whose push time, weekday and default flag can be edited in place.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** When the day, week and month summary reports are pushed; defaultStatus 0 = the server's default. */
public class GetCountPushSettingResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private CountBean day, week, month;

        public CountBean getDay() { return day; }
        public CountBean getWeek() { return week; }
        public CountBean getMonth() { return month; }

        /** pushTime "yyyy-MM-dd HH:mm:ss"; week 1 (Sunday) .. 7 (Saturday); countType = which report. */
        public static class CountBean {
            private String pushTime;
            /**
             * countType has only a getter, so edits through the setters never change which report
             * a schedule belongs to.
             */
            private int week, countType, defaultStatus;

            public String getPushTime() { return pushTime; }
            public void setPushTime(String pushTime) { this.pushTime = pushTime; }
            public int getWeek() { return week; }
            public void setWeek(int week) { this.week = week; }
            public int getCountType() { return countType; }
            public int getDefaultStatus() { return defaultStatus; }
            public void setDefaultStatus(int defaultStatus) { this.defaultStatus = defaultStatus; }
        }
    }
}

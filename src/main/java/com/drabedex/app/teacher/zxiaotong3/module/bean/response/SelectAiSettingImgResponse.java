/*
 * Holds a school's photo-recommendation settings and its daily timeline in one DataBean. Four ints
 * carry the switches and counts, and ten strings carry the times from arrival to leaving.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** Photo recommendation (recommendStatus 1 = on, photos a day, unhappy photos) and the day's timeline ("HH:mm"); data null = not set yet. */
public class SelectAiSettingImgResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * All four default to 0 when unset. For recommendStatus, 0 is not the value 1 that means
         * on.
         */
        private int recommendStatus, recommendNum, openUnhappy, unhappyNum;
        /**
         * With zero-padded "HH:mm" values, string order matches time order:
         * "07:30".compareTo("11:00") is negative. Two times can then be ordered without parsing,
         * but an unpadded "7:30" would sort after "11:00".
         */
        private String toSchoolTime, breakfastStartTime, breakfastEndTime, lunchStartTime, lunchEndTime, siestaStartTime,
                siestaEndTime, dinnerStartTime, dinnerEndTime, leaveSchoolTime;

        public int getRecommendStatus() { return recommendStatus; }
        public int getRecommendNum() { return recommendNum; }
        public int getOpenUnhappy() { return openUnhappy; }
        public int getUnhappyNum() { return unhappyNum; }
        public String getToSchoolTime() { return toSchoolTime; }
        public String getBreakfastStartTime() { return breakfastStartTime; }
        public String getBreakfastEndTime() { return breakfastEndTime; }
        public String getLunchStartTime() { return lunchStartTime; }
        public String getLunchEndTime() { return lunchEndTime; }
        public String getSiestaStartTime() { return siestaStartTime; }
        public String getSiestaEndTime() { return siestaEndTime; }
        public String getDinnerStartTime() { return dinnerStartTime; }
        public String getDinnerEndTime() { return dinnerEndTime; }
        public String getLeaveSchoolTime() { return leaveSchoolTime; }
    }
}

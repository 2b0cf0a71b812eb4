/*
 * Holds the reply for one activity's details: an int code, a message, and a data block with the
 * activity, the school's name and tag, a word list and the user's labels. ActivityBean repeats
 * AddActivityRequest's activity fields with the same names and types, so values copy across getter
 * to setter. AddActivityRequest's extra fields have no counterpart here. WordListBean pairs a word
 * with an isMust int flag.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.entity.ActionLabelEntity;

/** Details of one activity; activity fields match AddActivityRequest by name. */
public class FindActivityDetailsResponse implements Serializable {
    /**
     * An int here, unlike the String codes of AnalysisByWeekResponse and AnalysisMapResponse, so
     * it compares with ==.
     */
    private int code;
    private String msg;
    /**
     * data is null when the reply has no data block, so check getData() before getActivity().
     */
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        private ActivityBean activity;
        /**
         * The school's tag and name sit in DataBean, outside ActivityBean, so copying only
         * ActivityBean's fields leaves them behind.
         */
        private Integer schoolTag;
        private String schoolName;
        /**
         * Both lists are null when the reply omits them, so a null check comes before iteration.
         */
        private List<WordListBean> wordList;
        private List<ActionLabelEntity> userLabel;
        public ActivityBean getActivity() { return activity; }
        public void setActivity(ActivityBean activity) { this.activity = activity; }
        public Integer getSchoolTag() { return schoolTag; }
        public void setSchoolTag(Integer schoolTag) { this.schoolTag = schoolTag; }
        public String getSchoolName() { return schoolName; }
        public void setSchoolName(String schoolName) { this.schoolName = schoolName; }
        public List<WordListBean> getWordList() { return wordList; }
        public void setWordList(List<WordListBean> wordList) { this.wordList = wordList; }
        public List<ActionLabelEntity> getUserLabel() { return userLabel; }
        public void setUserLabel(List<ActionLabelEntity> userLabel) { this.userLabel = userLabel; }
        /**
         * Matches AddActivityRequest's activity fields, except that activitySign has no default
         * here. A reply without it leaves null, and copying that into
         * AddActivityRequest.setActivitySign replaces its 0 with null.
         */
        public static class ActivityBean implements Serializable {
            /**
             * Omitted ints read 0, for example joinLimitNum 0 or posterId 0, so a missing value
             * can't be told from a real zero. The boxed Integer and Double fields below do keep
             * null apart.
             */
            private int id, activitySchoolId, isOnlineActivity, joinLimitNum, activityStatus, isShareReduce, posterId;
            /**
             * Times and text arrive as strings and copy into AddActivityRequest without parsing.
             */
            private String activityName, activityImg, activityMobile, startTime, endTime, joinStartTime, joinEndTime, activityCategory, onlineAddress, activityAddress, ageRangeLimit, activityDescription, activityAttention;
            /**
             * Coordinates and fee default to 0.0 when omitted. When showing activityFee as money,
             * round to two places, since 0.1 + 0.2 in double is 0.30000000000000004.
             */
            private double activityAddressLatitude, activityAddressLongitude, activityFee;
            /**
             * isSupportRefund and activitySign stay null when absent, so unbox them only after a
             * null check, because unboxing null throws NullPointerException.
             */
            private Integer activitySign, isSupportRefund;
            /**
             * Boxed as well, keeping "no amount" apart from 0.0.
             */
            private Double shareReduceMoney;
            /**
             * Primitive booleans, so an omitted flag reads false.
             */
            private boolean isShareScheme, isUseScheme;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
            public String getActivityImg() { return activityImg; }
            public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
            public int getActivitySchoolId() { return activitySchoolId; }
            public void setActivitySchoolId(int activitySchoolId) { this.activitySchoolId = activitySchoolId; }
            public String getActivityMobile() { return activityMobile; }
            public void setActivityMobile(String activityMobile) { this.activityMobile = activityMobile; }
            public String getStartTime() { return startTime; }
            public void setStartTime(String startTime) { this.startTime = startTime; }
            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }
            public String getJoinStartTime() { return joinStartTime; }
            public void setJoinStartTime(String joinStartTime) { this.joinStartTime = joinStartTime; }
            public String getJoinEndTime() { return joinEndTime; }
            public void setJoinEndTime(String joinEndTime) { this.joinEndTime = joinEndTime; }
            public String getActivityCategory() { return activityCategory; }
            public void setActivityCategory(String activityCategory) { this.activityCategory = activityCategory; }
            public int getIsOnlineActivity() { return isOnlineActivity; }
            public void setIsOnlineActivity(int isOnlineActivity) { this.isOnlineActivity = isOnlineActivity; }
            public String getOnlineAddress() { return onlineAddress; }
            public void setOnlineAddress(String onlineAddress) { this.onlineAddress = onlineAddress; }
            public String getActivityAddress() { return activityAddress; }
            public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
            public double getActivityAddressLatitude() { return activityAddressLatitude; }
            public void setActivityAddressLatitude(double activityAddressLatitude) { this.activityAddressLatitude = activityAddressLatitude; }
            public double getActivityAddressLongitude() { return activityAddressLongitude; }
            public void setActivityAddressLongitude(double activityAddressLongitude) { this.activityAddressLongitude = activityAddressLongitude; }
            public String getAgeRangeLimit() { return ageRangeLimit; }
            public void setAgeRangeLimit(String ageRangeLimit) { this.ageRangeLimit = ageRangeLimit; }
            public int getJoinLimitNum() { return joinLimitNum; }
            public void setJoinLimitNum(int joinLimitNum) { this.joinLimitNum = joinLimitNum; }
            public String getActivityDescription() { return activityDescription; }
            public void setActivityDescription(String activityDescription) { this.activityDescription = activityDescription; }
            public String getActivityAttention() { return activityAttention; }
            public void setActivityAttention(String activityAttention) { this.activityAttention = activityAttention; }
            public Integer getActivitySign() { return activitySign; }
            public void setActivitySign(Integer activitySign) { this.activitySign = activitySign; }
            public int getActivityStatus() { return activityStatus; }
            public void setActivityStatus(int activityStatus) { this.activityStatus = activityStatus; }
            public Integer getIsSupportRefund() { return isSupportRefund; }
            public void setIsSupportRefund(Integer isSupportRefund) { this.isSupportRefund = isSupportRefund; }
            public int getIsShareReduce() { return isShareReduce; }
            public void setIsShareReduce(int isShareReduce) { this.isShareReduce = isShareReduce; }
            public Double getShareReduceMoney() { return shareReduceMoney; }
            public void setShareReduceMoney(Double shareReduceMoney) { this.shareReduceMoney = shareReduceMoney; }
            public double getActivityFee() { return activityFee; }
            public void setActivityFee(double activityFee) { this.activityFee = activityFee; }
            public int getPosterId() { return posterId; }
            public void setPosterId(int posterId) { this.posterId = posterId; }
            /**
             * Named with get rather than is, the same as AddActivityRequest, so both classes
             * expose the property under one method name.
             */
            public boolean getIsShareScheme() { return isShareScheme; }
            public void setIsShareScheme(boolean isShareScheme) { this.isShareScheme = isShareScheme; }
            public boolean getIsUseScheme() { return isUseScheme; }
            public void setIsUseScheme(boolean isUseScheme) { this.isUseScheme = isUseScheme; }
        }
        /**
         * isMust is an int, and AddActivityRequest.getBOOL(isMust) gives true only for 1.
         */
        public static class WordListBean implements Serializable {
            private String word;
            private int isMust;
            public String getWord() { return word; }
            public void setWord(String word) { this.word = word; }
            public int getIsMust() { return isMust; }
            public void setIsMust(int isMust) { this.isMust = isMust; }
        }
    }
}

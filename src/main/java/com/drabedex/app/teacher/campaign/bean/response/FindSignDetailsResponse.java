/*
 * Holds one activity's sign-up report: a string code and message plus a DataBean with a total
 * amount, a SignMapBean of join records, an analysis bean, several status and id fields, and two
 * map-detail entities of the same DistanceScanMapDetailEntity type. Readers walk getData, then
 * getSignMap().getJoinList(), for the per-person rows. Nothing here computes or checks totals;
 * signTotalMoney is stored as given and is not tied to the sum of the rows' money.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity;

/** Sign-ups of an activity, its income and the scanner/joiner maps. */
public class FindSignDetailsResponse implements Serializable {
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
         * A double, so sums and comparisons carry binary rounding; for example 0.1 + 0.2 gives
         * 0.30000000000000004, so round or format before display.
         */
        private double signTotalMoney;
        private SignMapBean signMap;
        private ActivitAnalysisBean activitAnalysis;
        /**
         * Boxed Integer, unlike the primitive fields, so it can be null; assigning it to an int
         * unboxes it and throws NullPointerException in that case.
         */
        private Integer activitySign;
        /**
         * Primitive int, so an unset value reads 0 rather than null.
         */
        private int isStart;
        /**
         * Both ids are boxed Long and may be null; compare them with equals, since == on Long
         * objects compares references outside the small cached range.
         */
        private Long classId, schoolId;
        /**
         * The time is kept as text; parsing it, and knowing its format, is left to the reader.
         */
        private String startTime;
        /**
         * Both fields share one type, so which is which depends only on the accessor used;
         * swapping the setters swaps the two maps without any error.
         */
        private DistanceScanMapDetailEntity distanceScanMapDetail, distanceJoinMapDetail;
        public double getSignTotalMoney() { return signTotalMoney; }
        public void setSignTotalMoney(double signTotalMoney) { this.signTotalMoney = signTotalMoney; }
        public SignMapBean getSignMap() { return signMap; }
        public void setSignMap(SignMapBean signMap) { this.signMap = signMap; }
        public ActivitAnalysisBean getActivitAnalysis() { return activitAnalysis; }
        public void setActivitAnalysis(ActivitAnalysisBean activitAnalysis) { this.activitAnalysis = activitAnalysis; }
        public Integer getActivitySign() { return activitySign; }
        public void setActivitySign(Integer activitySign) { this.activitySign = activitySign; }
        public int getIsStart() { return isStart; }
        public void setIsStart(int isStart) { this.isStart = isStart; }
        public Long getClassId() { return classId; }
        public void setClassId(Long classId) { this.classId = classId; }
        public Long getSchoolId() { return schoolId; }
        public void setSchoolId(Long schoolId) { this.schoolId = schoolId; }
        public String getStartTime() { return startTime; }
        public void setStartTime(String startTime) { this.startTime = startTime; }
        public DistanceScanMapDetailEntity getDistanceScanMapDetail() { return distanceScanMapDetail; }
        public void setDistanceScanMapDetail(DistanceScanMapDetailEntity distanceScanMapDetail) { this.distanceScanMapDetail = distanceScanMapDetail; }
        public DistanceScanMapDetailEntity getDistanceJoinMapDetail() { return distanceJoinMapDetail; }
        public void setDistanceJoinMapDetail(DistanceScanMapDetailEntity distanceJoinMapDetail) { this.distanceJoinMapDetail = distanceJoinMapDetail; }
        public static class SignMapBean implements Serializable {
            /**
             * signNumber is stored apart from joinList, so it need not equal joinList.size().
             */
            private int signNumber;
            private String activityName, activityDescription, activityImg;
            /**
             * May be null or empty; iterate only after a null check.
             */
            private List<JoinListBean> joinList;
            public int getSignNumber() { return signNumber; }
            public void setSignNumber(int signNumber) { this.signNumber = signNumber; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
            public String getActivityDescription() { return activityDescription; }
            public void setActivityDescription(String activityDescription) { this.activityDescription = activityDescription; }
            public String getActivityImg() { return activityImg; }
            public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
            public List<JoinListBean> getJoinList() { return joinList; }
            public void setJoinList(List<JoinListBean> joinList) { this.joinList = joinList; }
        }
        public static class ActivitAnalysisBean implements Serializable {
            private String activityName;
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
        }
        public static class JoinListBean implements Serializable {
            /**
             * id and joinNumber are primitive and read 0 when unset.
             */
            private int id, joinNumber;
            private String userName, phone, childName, joinTime;
            /**
             * Per-row money is a double; adding rows up repeats the rounding noted for
             * signTotalMoney.
             */
            private double money;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getUserName() { return userName; }
            public void setUserName(String userName) { this.userName = userName; }
            public String getPhone() { return phone; }
            public void setPhone(String phone) { this.phone = phone; }
            public String getChildName() { return childName; }
            public void setChildName(String childName) { this.childName = childName; }
            public int getJoinNumber() { return joinNumber; }
            public void setJoinNumber(int joinNumber) { this.joinNumber = joinNumber; }
            public double getMoney() { return money; }
            public void setMoney(double money) { this.money = money; }
            public String getJoinTime() { return joinTime; }
            public void setJoinTime(String joinTime) { this.joinTime = joinTime; }
        }
    }
}

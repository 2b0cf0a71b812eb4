/*
 * Groups the three blocks of a class card's details: a list of newest photo items, one set of
 * today's attendance counts and a list of safety alerts. Each block has its own nested type, and
 * the outer class only holds them.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.ArrayList;
import java.util.List;

/** Details of a class card of the AI home: newest items, today's attendance and safety alerts. */
public class HomeClassEntity {
    /**
     * The two lists and the attendance object start non-null, so a card whose details were never
     * set reads as empty lists and zero counts rather than throwing. A setter given null undoes
     * that guarantee.
     */
    private List<NewDataDtoListBean> newDataDtoList = new ArrayList<>();
    /**
     * A fresh object has all three counts at 0.
     */
    private TodayAttendanceDtoBean todayAttendanceDto = new TodayAttendanceDtoBean();
    private List<SecurityAlertDtoListBean> securityAlertDtoList = new ArrayList<>();

    public List<NewDataDtoListBean> getNewDataDtoList() { return newDataDtoList; }
    public void setNewDataDtoList(List<NewDataDtoListBean> newDataDtoList) { this.newDataDtoList = newDataDtoList; }
    public TodayAttendanceDtoBean getTodayAttendanceDto() { return todayAttendanceDto; }
    public void setTodayAttendanceDto(TodayAttendanceDtoBean todayAttendanceDto) { this.todayAttendanceDto = todayAttendanceDto; }
    public List<SecurityAlertDtoListBean> getSecurityAlertDtoList() { return securityAlertDtoList; }
    public void setSecurityAlertDtoList(List<SecurityAlertDtoListBean> securityAlertDtoList) { this.securityAlertDtoList = securityAlertDtoList; }

    /** A newest item: a recognised photo of a child. */
    public static class NewDataDtoListBean {
        private int id;
        private String imgUrl;
        private String studentName;
        /**
         * Kept as a string; nothing here formats or orders items by it.
         */
        private String createTime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getStudentName() { return studentName; }
        public void setStudentName(String studentName) { this.studentName = studentName; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }

    /**
     * Three attendance counts for today, each defaulting to 0. Nothing here ties them together, so
     * any sum or rate must be worked out by the reader of these values.
     */
    public static class TodayAttendanceDtoBean {
        private int studentCount;
        private int clockingCount;
        private int absenteeism;

        public int getStudentCount() { return studentCount; }
        public void setStudentCount(int studentCount) { this.studentCount = studentCount; }
        public int getClockingCount() { return clockingCount; }
        public void setClockingCount(int clockingCount) { this.clockingCount = clockingCount; }
        public int getAbsenteeism() { return absenteeism; }
        public void setAbsenteeism(int absenteeism) { this.absenteeism = absenteeism; }
    }

    /** A safety alert of the class: the child (faceId, studentName), what was seen and when. */
    public static class SecurityAlertDtoListBean {
        /**
         * faceId is a string, like the faceId of PushEntity. Nothing here links the two.
         */
        private String faceId;
        private String studentName;
        private String content;
        private String imgUrl;
        /**
         * Text as received; nothing here parses it.
         */
        private String createTime;

        public String getFaceId() { return faceId; }
        public void setFaceId(String faceId) { this.faceId = faceId; }
        public String getStudentName() { return studentName; }
        public void setStudentName(String studentName) { this.studentName = studentName; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }
}

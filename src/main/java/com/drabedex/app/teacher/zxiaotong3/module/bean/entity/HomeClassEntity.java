package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.ArrayList;
import java.util.List;

/** Details of a class card of the AI home: newest items, today's attendance and safety alerts. */
public class HomeClassEntity {
    private List<NewDataDtoListBean> newDataDtoList = new ArrayList<>();
    private TodayAttendanceDtoBean todayAttendanceDto = new TodayAttendanceDtoBean();
    private List<SecurityAlertDtoListBean> securityAlertDtoList = new ArrayList<>();

    public List<NewDataDtoListBean> getNewDataDtoList() { return newDataDtoList; }
    public void setNewDataDtoList(List<NewDataDtoListBean> newDataDtoList) { this.newDataDtoList = newDataDtoList; }
    public TodayAttendanceDtoBean getTodayAttendanceDto() { return todayAttendanceDto; }
    public void setTodayAttendanceDto(TodayAttendanceDtoBean todayAttendanceDto) { this.todayAttendanceDto = todayAttendanceDto; }
    public List<SecurityAlertDtoListBean> getSecurityAlertDtoList() { return securityAlertDtoList; }
    public void setSecurityAlertDtoList(List<SecurityAlertDtoListBean> securityAlertDtoList) { this.securityAlertDtoList = securityAlertDtoList; }

    /** A newest item: a recognised photo with its label. */
    public static class NewDataDtoListBean {
        private int id;
        private String imgUrl;
        private String content;
        private String createTime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }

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

    /** A safety alert of the class. */
    public static class SecurityAlertDtoListBean {
        private int id;
        private String content;
        private String imgUrl;
        private String createTime;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
        public String getCreateTime() { return createTime; }
        public void setCreateTime(String createTime) { this.createTime = createTime; }
    }
}

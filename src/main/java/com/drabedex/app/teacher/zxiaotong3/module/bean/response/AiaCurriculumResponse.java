package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity;

import java.util.List;

/** A class's timetable: its name, every course of the week, and whether today's schedule is set. */
public class AiaCurriculumResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String className;
        private boolean todaySetting;
        private List<CourseEntity> list;

        public String getClassName() { return className; }
        public boolean isTodaySetting() { return todaySetting; }
        public List<CourseEntity> getList() { return list; }
    }
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity;

import java.util.ArrayList;
import java.util.List;

/** A class's week timetable. */
public interface AiaCurriculumSettingView extends BaseIView {
    /** Seven lists, Monday first. */
    void getCurriculum(ArrayList<List<CourseEntity>> cus);

    void classNames(String name);

    void findTodaySetting(boolean isSetting);
}

package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity;

import java.util.List;

/** One weekday's courses of a class. */
public interface EditClassCurriculumView extends BaseIView {
    void onEvent(List<CourseEntity> entities);

    /** The course at index has been deleted. */
    void onDelteEvent(int index);
}

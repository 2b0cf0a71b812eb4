package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SafeClassEntity;

import java.util.ArrayList;

/** Monthly attendance: the school's classes. */
public interface AiaMonthSignInView extends BaseIView {
    void findClass(ArrayList<SafeClassEntity> classss);
}

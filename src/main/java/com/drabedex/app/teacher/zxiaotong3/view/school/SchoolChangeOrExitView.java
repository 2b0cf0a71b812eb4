package com.drabedex.app.teacher.zxiaotong3.view.school;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** Switching or leaving institutions. */
public interface SchoolChangeOrExitView extends BaseIView {
    void onExitSuccess(int schoolId);
}

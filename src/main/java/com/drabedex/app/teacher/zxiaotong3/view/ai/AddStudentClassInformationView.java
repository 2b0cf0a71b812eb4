package com.drabedex.app.teacher.zxiaotong3.view.ai;

import com.drabedex.app.teacher.bean.AiStudent;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** Adding or editing a student of a class. */
public interface AddStudentClassInformationView extends BaseIView {
    void onGetTurnstileStatusSuccess();

    /** The face matches this child of the school. */
    void infoAiStudent(AiStudent aiStudent);

    void findBottomPhoto(String bottomPhoto);

    void refreshAddSuccessData(AiStudent aiStudent);

    void refreshDeleteSuccessData();

    void nextStep();
}

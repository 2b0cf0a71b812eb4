package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportCurveTextEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportStarEntity;

import java.util.ArrayList;

/** A summary report's parts. */
public interface FinalReportDetailsView extends BaseIView {
    enum ReportType {SCHOOL, CLASS}

    void headInfo(int countAnalysisNum, int classPushCount, int countPushImgNum, String time, int countPushPersion);

    void pieChartSignIn(int outAttendance, int shouldAttendance, int notAttendance);

    void curveEmotion(ArrayList<Float> lineData, ArrayList<String> lineKeyData);

    void curveEmotionText(ReportCurveTextEntity reportCurveTextEntity);

    void starClass(ReportStarEntity reportStarEntity);

    void likeCurriculum(ArrayList<String> courseValues, ArrayList<Float> columnValues, ArrayList<String> notDataClassName);

    ReportType reportType();
}

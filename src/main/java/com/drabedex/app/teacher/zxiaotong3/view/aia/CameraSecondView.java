package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectSchoolUploadCountResponse;

import java.io.File;

/** The AI camera: upload progress, speed, result and quota. */
public interface CameraSecondView extends BaseIView {
    /** num: the school's uploads so far after this one. */
    void findUoloaditeration(int num);

    void findUploadNum(SelectSchoolUploadCountResponse.DataBean data);

    void onPhotoComplete(boolean value);

    void onSavePhotoToAlbum(File file);

    /** 0..1 */
    void progress(float value);

    /** bytes per second */
    void networkSpeed(long value);
}

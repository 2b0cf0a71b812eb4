/*
 * Callbacks for a download's lifecycle, each given the download's SQLDownLoadInfo record; onStop
 * says whether the download was cancelled, and onProgress whether it is called on the UI thread.
 */
package com.drabedex.app.teacher.zxiaotong3.downloadWithService;

import com.drabedex.app.teacher.zxiaotong3.downloadWithService.dbcontrol.bean.SQLDownLoadInfo;

public interface DownLoadListener {

    abstract void onSuccess(SQLDownLoadInfo downLoadInfo);

    abstract void onError(SQLDownLoadInfo downLoadInfo);

    abstract void onStart(SQLDownLoadInfo downLoadInfo);

    abstract void onStop(SQLDownLoadInfo downLoadInfo, boolean isCancel);

    abstract void onProgress(SQLDownLoadInfo downLoadInfo, boolean isUIThread);
}

/*
 * Service that owns one static DownLoadManager, exposed through getDownLoadManager. onDestroy
 * stops all tasks and clears it, so the getter returns null until onCreate runs or onStart
 * recreates it. onBind returns null, so the service cannot be bound.
 */
package com.drabedex.app.teacher.zxiaotong3.downloadWithService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DownLoadService extends Service {

    private static DownLoadManager downLoadManager;

    public static DownLoadManager getDownLoadManager() {
        return downLoadManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downLoadManager = new DownLoadManager(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("下载服务被释放  释放downLoadManager");
        downLoadManager.stopAllTask();
        downLoadManager = null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (downLoadManager == null) {
            downLoadManager = new DownLoadManager(this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

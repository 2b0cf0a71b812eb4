/*
 * A started service with no binding. The first start creates one background scheduler that flushes
 * InfoStatistics every 60 seconds; onDestroy stops the scheduler and runs a last flush.
 */
package com.drabedex.app.teacher.zxiaotong3.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Behaviour statistics: while it runs, the collected page statistics are sent every minute and when it stops. */
public class BehaviorStatisticsService extends Service {
    private ScheduledExecutorService timer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts reuse the running scheduler, so only one flush task exists. The first
        // flush comes 60 seconds after start.
        if (timer == null) {
            timer = Executors.newSingleThreadScheduledExecutor();
            timer.scheduleAtFixedRate(() -> InfoStatistics.getIntance(this).flush(), 60, 60, TimeUnit.SECONDS);
        }
        // If the system kills the service, it is not restarted until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) timer.shutdownNow();
        timer = null;
        InfoStatistics.getIntance(this).flush();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

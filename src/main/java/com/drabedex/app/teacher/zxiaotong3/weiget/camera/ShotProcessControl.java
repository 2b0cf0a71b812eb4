/*
 * Takes photos through CameraControl in one of two modes. A manual start() takes a single shot,
 * and the run stays busy until netCallBack() answers it. An auto start() posts a once-a-second
 * tick on the main looper. Each tick reports the elapsed seconds, shoots when no shot is pending
 * and the interval has passed, and stops once the duration is reached. shoot() raises the waiting
 * flag and netCallBack() clears it, so auto shots never overlap.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.camera;

import android.os.Handler;
import android.os.Looper;

import com.dalbenor.videodemo.pubgapp.camera.CameraControl;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ShootPicSettingBeanEntity;

/**
 * Runs the shooting: manual = one shot per start(); auto = a shot every shootInterval seconds (the next only
 * once netCallBack() says the last one is done) until shootDuration seconds have passed or it is stopped.
 * start() while auto shooting runs stops it.
 */
public class ShotProcessControl {
    public static final int SHOT_MODE_MANUAL = 0, SHOT_MODE_AUTO = 1;

    public interface PhotographListener {
        void onPhotograph();
    }

    public interface CameraShotInv {
        /** running: auto shooting started (true) or stopped (false). */
        void onShotInv(boolean running);
    }

    public interface PhotograpTimerhListener {
        /** Seconds since auto shooting started. */
        void onTime(long seconds);
    }

    private final CameraControl cameraControl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ShootPicSettingBeanEntity shootPicSettingBeanEntity = new ShootPicSettingBeanEntity();
    private PhotographListener photographListener;
    private CameraShotInv cameraShotInv;
    private PhotograpTimerhListener timerListener;
    /**
     * execution means a run is in progress; waiting means a shot was triggered and netCallBack()
     * has not answered it yet.
     */
    private boolean execution, waiting;
    private int shotMode = SHOT_MODE_MANUAL;
    /**
     * Wall-clock milliseconds; lastShot at 0 lets the first tick shoot at once.
     */
    private long startTime, lastShot;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // Integer division, so 59 999 ms elapsed counts as 59 seconds.
            long seconds = (now - startTime) / 1000;
            if (timerListener != null) timerListener.onTime(seconds);
            // With a duration of 60, the tick that reaches 60 seconds stops the run without
            // shooting.
            if (seconds >= shootPicSettingBeanEntity.getShootDuration()) {
                stopTimeHeart();
                return;
            }
            // The interval counts from when the last shot started, not from its answer. With a 5 s
            // interval and a shot at 10 s answered at 12 s, the next shot fires on the first tick
            // at or after 15 s.
            if (!waiting && now - lastShot >= shootPicSettingBeanEntity.getShootInterval() * 1000) shoot();
            handler.postDelayed(this, 1000);
        }
    };

    public ShotProcessControl(CameraControl cameraControl) {
        this.cameraControl = cameraControl;
    }

    public ShootPicSettingBeanEntity getShootPicSettingBeanEntity() { return shootPicSettingBeanEntity; }

    public void setShootPicSettingBeanEntity(ShootPicSettingBeanEntity e) { shootPicSettingBeanEntity = e; }

    public boolean getExecution() { return execution; }

    public int getShotMode() { return shotMode; }

    public void setPhotographListener(PhotographListener l) { photographListener = l; }

    public void setCameraShotInv(CameraShotInv l) { cameraShotInv = l; }

    public void setPhotograpTimerhListener(PhotograpTimerhListener l) { timerListener = l; }

    public void start(int mode) {
        // A second start() during auto shooting acts as stop; during a pending manual shot it is
        // ignored.
        if (execution && shotMode == SHOT_MODE_AUTO) {
            stopTimeHeart();
            return;
        }
        if (execution) return;
        shotMode = mode;
        execution = true;
        if (mode == SHOT_MODE_MANUAL) {
            shoot();
            return;
        }
        startTime = System.currentTimeMillis();
        lastShot = 0;
        if (cameraShotInv != null) cameraShotInv.onShotInv(true);
        handler.post(tick);
    }

    private void shoot() {
        // Set before takePicture, so a tick cannot start another shot while this one is pending.
        waiting = true;
        lastShot = System.currentTimeMillis();
        if (photographListener != null) photographListener.onPhotograph();
        cameraControl.takePicture();
    }

    /** The last shot has been handled (uploaded or dropped). */
    public void netCallBack() {
        waiting = false;
        // A manual run ends here; an auto run goes on until its duration or stopTimeHeart().
        if (shotMode == SHOT_MODE_MANUAL) execution = false;
    }

    /** Stops auto shooting. */
    public void stopTimeHeart() {
        handler.removeCallbacks(tick);
        waiting = false;
        if (execution) {
            execution = false;
            // Only an active auto run reports false; a manual run is ended without a callback.
            if (shotMode == SHOT_MODE_AUTO && cameraShotInv != null) cameraShotInv.onShotInv(false);
        }
    }

    public void onDestroy() {
        stopTimeHeart();
    }
}

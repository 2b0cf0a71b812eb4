/*
 * Samples the app's total sent plus received bytes on the main looper and turns each change into a
 * bytes-per-second rate for the subclass. start records a baseline and posts the first tick one
 * interval later. Each tick computes the rate, resets the baseline and posts itself again. stop
 * removes the pending tick. The running flag makes repeated start or stop calls do nothing, and it
 * lets a tick that was already dequeued exit quietly.
 */
package com.drabedex.app.teacher.utils.net;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * Measures the app's network traffic (sent + received) every intervalSeconds and reports it as bytes per second,
 * on the main thread.
 */
public abstract class NetSpeedTimer {
    private final long intervalMs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastBytes, lastTime;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            long bytes = totalBytes(), now = System.currentTimeMillis();
            long elapsed = Math.max(1, now - lastTime);
            // The rate is the byte change times 1000 over the elapsed ms, so 51200 bytes over 2000
            // ms gives 25600 B/s. Elapsed time is floored at 1 ms so the division never hits zero.
            onTimerTicked((bytes - lastBytes) * 1000 / elapsed);
            lastBytes = bytes;
            lastTime = now;
            handler.postDelayed(this, intervalMs);
        }
    };

    public NetSpeedTimer(int intervalSeconds) {
        // Zero or negative seconds become 1, so 0 gives a 1000 ms interval. The long literal keeps
        // the product in long arithmetic.
        intervalMs = Math.max(1, intervalSeconds) * 1000L;
    }

    private static long totalBytes() {
        int uid = Process.myUid();
        // TrafficStats returns UNSUPPORTED (-1) when a count is unavailable; clamping each side to
        // 0 keeps a missing count from lowering the sum.
        return Math.max(0, TrafficStats.getUidTxBytes(uid)) + Math.max(0, TrafficStats.getUidRxBytes(uid));
    }

    public void start() {
        if (running) return;
        running = true;
        // Taking the baseline here means the first tick measures only traffic since start.
        lastBytes = totalBytes();
        lastTime = System.currentTimeMillis();
        onTimerStart();
        handler.postDelayed(tick, intervalMs);
    }

    public void stop() {
        if (!running) return;
        running = false;
        handler.removeCallbacks(tick);
        onTimerStop();
    }

    protected void onTimerStart() {
    }

    protected abstract void onTimerTicked(long bytesInOneSecond);

    protected void onTimerStop() {
    }
}

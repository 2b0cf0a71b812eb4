package com.library.app.wrapper.download;

/** State of a download task or of a whole batch. */
public class DownloadState {
    public static final int RUNNING = 1, SUCCEEDED = 2, FAILED = 3, STOPPED = 4;
    private final int value;
    private final Throwable error;

    public DownloadState(int value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public boolean isRunning() {
        return value == RUNNING;
    }

    public boolean isSucceeded() {
        return value == SUCCEEDED;
    }

    public boolean isFailed() {
        return value == FAILED;
    }

    /** The batch has ended (every task tried). */
    public boolean isStopped() {
        return value == STOPPED;
    }

    public Throwable latestError() {
        return error;
    }
}

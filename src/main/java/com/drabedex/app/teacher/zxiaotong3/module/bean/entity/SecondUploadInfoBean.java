/*
 * Holds the mutable counters of the AI camera screen and formats them into one status line through
 * toString.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** What the AI camera shows: photos taken this session, the daily quota (-1 = no limit) and the upload speed. */
public class SecondUploadInfoBean {
    private int currentUploadNum;
    /**
     * Starts at -1, so the quota reads as unlimited until a real limit is set.
     */
    private int currentUploadCount = -1;
    private long uploadSpeed;

    public int getCurrentUploadNum() { return currentUploadNum; }
    public void setCurrentUploadNum(int currentUploadNum) { this.currentUploadNum = currentUploadNum; }
    public int getCurrentUploadCount() { return currentUploadCount; }
    public void setCurrentUploadCount(int currentUploadCount) { this.currentUploadCount = currentUploadCount; }
    public long getUploadSpeed() { return uploadSpeed; }
    public void setUploadSpeed(long uploadSpeed) { this.uploadSpeed = uploadSpeed; }

    @Override
    public String toString() {
        // Speed is divided by 1024 with long integer division, so 1536 shows as 1 KB/s and
        // anything under 1024 shows as 0. A quota of -1 prints the unlimited label instead of a
        // count.
        return "已拍摄:" + currentUploadNum + "张  每日限额:" + (currentUploadCount == -1 ? "不限" : currentUploadCount + "张")
                + "  网速:" + uploadSpeed / 1024 + "KB/s";
    }
}

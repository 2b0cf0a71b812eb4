package com.drabedex.app.teacher.utils.net;

/** Upload speed classes: 1 good, 3 poor (under 100 KB/s), 2 bad (under 20 KB/s). */
public class NetSpeedHelper {
    public static final int QUALITY_GOOD = 1, QUALITY_BAD = 2, QUALITY_POOR = 3;

    public static int calcQuality(long bytesInOneSecond) {
        if (bytesInOneSecond < 20 * 1024) return QUALITY_BAD;
        if (bytesInOneSecond < 100 * 1024) return QUALITY_POOR;
        return QUALITY_GOOD;
    }
}

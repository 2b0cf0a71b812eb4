/* Stand-in for androidx.camera.core.AspectRatio (CameraX). */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0, RATIO_16_9 = 1;
}

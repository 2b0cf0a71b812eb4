package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import android.content.Intent;

/** Where a screen is opened from: in the app (DEAFULT) or from a push notification (JPUSH). */
public class JPushEvent {
    public static final String FROM_TYPE = "JPUSH_FROM_TYPE";

    public enum FromType {DEAFULT, JPUSH}

    /** Writes the source on the screen's Intent (extra FROM_TYPE). */
    public static void prepareIntent(Intent intent, FromType fromType) {
        intent.putExtra(FROM_TYPE, fromType);
    }
}

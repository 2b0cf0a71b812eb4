/*
 * Immutable pair of an Activity and a Umeng SHARE_MEDIA value. The event holds a strong reference
 * to the Activity for as long as the event itself is kept.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

import android.app.Activity;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePosterEvent {
    private final Activity activity;
    private final SHARE_MEDIA share_media;

    public SharePosterEvent(Activity activity, SHARE_MEDIA share_media) {
        this.activity = activity;
        this.share_media = share_media;
    }

    public Activity getActivity() {
        return activity;
    }

    public SHARE_MEDIA getShare_media() {
        return share_media;
    }
}

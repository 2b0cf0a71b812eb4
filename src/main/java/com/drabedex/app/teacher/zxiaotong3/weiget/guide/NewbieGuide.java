/*
 * Static entry that returns a new guide Builder for the activity; nothing is shown until show().
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.guide;

import android.app.Activity;

import com.drabedex.app.teacher.zxiaotong3.weiget.guide.core.Builder;

/** Entry of the newbie guide overlay: NewbieGuide.with(activity).setLabel(..).addGuidePage(..).show(). */
public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}

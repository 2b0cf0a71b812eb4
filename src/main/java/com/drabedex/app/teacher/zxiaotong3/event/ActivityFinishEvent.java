/*
 * Immutable holder of one Class object set in the constructor; null is stored unchanged.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class ActivityFinishEvent {
    private final Class<?> activityClass;

    public ActivityFinishEvent(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }
}

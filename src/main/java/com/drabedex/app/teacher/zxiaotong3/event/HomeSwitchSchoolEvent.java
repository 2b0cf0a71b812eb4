/*
 * Immutable wrapper of one int schoolId, set in the constructor and only read afterwards.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class HomeSwitchSchoolEvent {
    private final int schoolId;

    public HomeSwitchSchoolEvent(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolId() {
        return schoolId;
    }
}

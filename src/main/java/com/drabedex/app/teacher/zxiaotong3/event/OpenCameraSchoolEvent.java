/*
 * Immutable holder of one int schoolId, laid out the same way as HomeSwitchSchoolEvent.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class OpenCameraSchoolEvent {
    private final int schoolId;

    public OpenCameraSchoolEvent(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getSchoolId() {
        return schoolId;
    }
}

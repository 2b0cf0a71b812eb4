/*
 * Immutable holder of a String school id, where HomeSwitchSchoolEvent uses an int.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class JoinSchoolSuccessEvent {
    private final String mySchoolId;

    public JoinSchoolSuccessEvent(String mySchoolId) {
        this.mySchoolId = mySchoolId;
    }

    public String getMySchoolId() {
        return mySchoolId;
    }
}

/*
 * Immutable holder of one phone number as a String, kept exactly as given.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class SchoolPhoneAppendEvent {
    private final String phone;

    public SchoolPhoneAppendEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}

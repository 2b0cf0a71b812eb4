/*
 * Immutable pair of a long userId and a String name, set in the constructor; the long type holds
 * ids beyond the int range.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class SchoolMemberInfoChangeEvent {
    private final long userId;
    private final String name;

    public SchoolMemberInfoChangeEvent(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}

/*
 * Immutable holder of a single int id, set once in the constructor.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class TeacherNoticeEvent {
    private final int id;

    public TeacherNoticeEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}

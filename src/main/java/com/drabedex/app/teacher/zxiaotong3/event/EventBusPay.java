/*
 * Immutable pair of an int type and an int status, fixed at construction; the class gives no
 * meaning to their values.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class EventBusPay {
    private final int type;
    private final int status;

    public EventBusPay(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}

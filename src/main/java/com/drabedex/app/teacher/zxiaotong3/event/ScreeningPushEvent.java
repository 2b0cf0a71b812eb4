/*
 * Immutable holder of one int type, set once in the constructor.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class ScreeningPushEvent {
    private final int type;

    public ScreeningPushEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

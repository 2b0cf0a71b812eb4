/*
 * Immutable holder of one int applyNum, fixed when the event is constructed.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class UpdateHomeApplyNumEvent {
    private final int applyNum;

    public UpdateHomeApplyNumEvent(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getApplyNum() {
        return applyNum;
    }
}

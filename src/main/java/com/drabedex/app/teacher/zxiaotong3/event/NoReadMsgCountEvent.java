/*
 * Immutable pair of an int count and a boolean refresh flag; the getter for the flag is
 * getRefresh, not isRefresh.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class NoReadMsgCountEvent {
    private final int count;
    private final boolean refresh;

    public NoReadMsgCountEvent(int count, boolean refresh) {
        this.count = count;
        this.refresh = refresh;
    }

    public int getCount() {
        return count;
    }

    public boolean getRefresh() {
        return refresh;
    }
}

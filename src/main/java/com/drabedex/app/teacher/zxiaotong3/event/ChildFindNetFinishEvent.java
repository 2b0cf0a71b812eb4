/*
 * Immutable pair of two ints, position and state, both set once in the constructor and exposed
 * only through getters.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class ChildFindNetFinishEvent {
    private final int position;
    private final int state;

    public ChildFindNetFinishEvent(int position, int state) {
        this.position = position;
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }
}

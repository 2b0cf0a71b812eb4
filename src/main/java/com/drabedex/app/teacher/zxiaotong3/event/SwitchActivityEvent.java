/*
 * Immutable pair of an int id and a String name, both set once in the constructor.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class SwitchActivityEvent {
    private final int id;
    private final String name;

    public SwitchActivityEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

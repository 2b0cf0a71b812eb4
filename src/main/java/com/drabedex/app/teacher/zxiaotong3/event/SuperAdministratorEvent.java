/*
 * Immutable holder of one int admin level; the class itself defines no level values.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class SuperAdministratorEvent {
    private final int adminLevel;

    public SuperAdministratorEvent(int adminLevel) {
        this.adminLevel = adminLevel;
    }

    public int getAdminLevel() {
        return adminLevel;
    }
}

package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** Whether the account-cancel entry shows (logout 1) on the release channel of this name. */
public class IsLogoutEntity {
    private String name;
    private int logout;

    public String getName() {
        return name;
    }

    public int getLogout() {
        return logout;
    }
}

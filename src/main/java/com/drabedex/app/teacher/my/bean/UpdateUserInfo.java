package com.drabedex.app.teacher.my.bean;

/** Posted when the profile has changed; isUpdate makes the "me" tab reload it. */
public class UpdateUserInfo {
    private final boolean update;

    public UpdateUserInfo(boolean update) {
        this.update = update;
    }

    public boolean isUpdate() {
        return update;
    }
}

/*
 * Immutable wrapper around one PushEntity, stored as passed in and not copied, so the getter
 * returns that same object.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

public class PushEntityPictureChooseEvent {
    private final PushEntity pushEntity;

    public PushEntityPictureChooseEvent(PushEntity pushEntity) {
        this.pushEntity = pushEntity;
    }

    public PushEntity getPushEntity() {
        return pushEntity;
    }
}

/*
 * Stores one per-user flag row, made of a database id, a user id and needTip, as a plain bean with
 * a full constructor for the mapper.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity;

/** Whether a user still wants the "add student" guide (greenDAO table USER_ADD_GUIDE_DBENTITY). */
public class UserAddGuideDBEntity {
    /**
     * A null id marks a row that has not been inserted yet.
     */
    private Long id;
    /**
     * A boxed Long, so an unset user reads as null rather than 0.
     */
    private Long userId;
    private boolean needTip;

    public UserAddGuideDBEntity() {
    }

    public UserAddGuideDBEntity(Long id, Long userId, boolean needTip) {
        this.id = id;
        this.userId = userId;
        this.needTip = needTip;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getUserId() { return userId; }
    public void setUserId(Long userId) { this.userId = userId; }
    public boolean getNeedTip() { return needTip; }
    public void setNeedTip(boolean needTip) { this.needTip = needTip; }
}

/*
 * Models every row of the members block with one type: a row's kind comes from viewTag, and only
 * member rows use the user fields. The no-argument constructor makes a member row, and the int
 * constructor makes an entry row.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A row of the members block: viewTag 0 = manage entry, 1 = invite entry, 3 = a member. aiRole 1 = admin, 2 = super admin. */
public class HomeMemberEntity {
    /**
     * Defaults to 3, so a row made with the no-argument constructor is a member row. Entry rows
     * must pass 0 or 1 through the other constructor.
     */
    private int viewTag = 3;
    /**
     * userId is a long while mySchoolId is an int, so keep their types apart when copying between
     * them.
     */
    private long userId;
    private int mySchoolId;
    private String userName;
    private String userImg;
    private String userPhone;
    /**
     * Defaults to 0, which is neither admin value, until it is set.
     */
    private int aiRole;

    public HomeMemberEntity() {
    }

    public HomeMemberEntity(int viewTag) {
        this.viewTag = viewTag;
    }

    public int getViewTag() { return viewTag; }
    public void setViewTag(int viewTag) { this.viewTag = viewTag; }
    public long getUserId() { return userId; }
    public void setUserId(long userId) { this.userId = userId; }
    public int getMySchoolId() { return mySchoolId; }
    public void setMySchoolId(int mySchoolId) { this.mySchoolId = mySchoolId; }
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getUserImg() { return userImg; }
    public void setUserImg(String userImg) { this.userImg = userImg; }
    public String getUserPhone() { return userPhone; }
    public void setUserPhone(String userPhone) { this.userPhone = userPhone; }
    public int getAiRole() { return aiRole; }
    public void setAiRole(int aiRole) { this.aiRole = aiRole; }
}

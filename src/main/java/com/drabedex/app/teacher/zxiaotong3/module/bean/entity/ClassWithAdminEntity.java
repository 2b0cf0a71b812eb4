/*
 * Carries one teacher offered in the class-admin chooser: id, display name, head image address and
 * phone number, all set together by the only constructor. The choose flag holds the chooser's
 * selection.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A teacher who can be made a class administrator; choose = picked in the chooser. */
public class ClassWithAdminEntity implements Serializable {
    private int id;
    private String name, headImg, phoneNumber;
    /**
     * Picked state is a plain field, so it is serialized with the rest and a passed copy keeps
     * whether it was picked. The constructor requires a starting value, so callers decide whether
     * each entry starts picked.
     */
    private boolean choose;

    public ClassWithAdminEntity(int id, String name, String headImg, String phoneNumber, boolean choose) {
        this.id = id;
        this.name = name;
        this.headImg = headImg;
        this.phoneNumber = phoneNumber;
        this.choose = choose;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeadImg() { return headImg; }
    public void setHeadImg(String headImg) { this.headImg = headImg; }
    public String getPhoneNumber() { return phoneNumber; }
    public void setPhoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
    public boolean isChoose() { return choose; }
    public void setChoose(boolean choose) { this.choose = choose; }
}

package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A teacher to be made class administrator. */
public class AdminMsgEntity {
    private String name, phone;

    public AdminMsgEntity(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() { return name; }
    public String getPhone() { return phone; }
}

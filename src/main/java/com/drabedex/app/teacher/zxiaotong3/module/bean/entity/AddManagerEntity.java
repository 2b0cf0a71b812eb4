package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** An administrator sent when a class is created: name and phone. */
public class AddManagerEntity {
    private String name, phone;

    public AddManagerEntity(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() { return name; }
    public String getPhone() { return phone; }
}

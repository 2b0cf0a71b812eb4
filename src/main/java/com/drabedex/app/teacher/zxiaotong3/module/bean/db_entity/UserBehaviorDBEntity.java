package com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity;

/** Something the user did (type 2: created a school), with the phone, name and school id. Posted on EventBus. */
public class UserBehaviorDBEntity {
    private int type, schoolId;
    private String phone, name;

    public UserBehaviorDBEntity(int type, String phone, String name, int schoolId) {
        this.type = type;
        this.phone = phone;
        this.name = name;
        this.schoolId = schoolId;
    }

    public int getType() { return type; }
    public String getPhone() { return phone; }
    public String getName() { return name; }
    public int getSchoolId() { return schoolId; }
}

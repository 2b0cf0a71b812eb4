/*
 * Holds one class card's id, name and read flag. The card's details sit in a separate object that
 * is attached later through a setter.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A class card of the AI home; classReadRecord 0 = unread items. homeClassEntity = its details, once loaded. */
public class HomeAiClassEntity {
    private int classId;
    private String className;
    private int classReadRecord;
    /**
     * Starts null and stays null until setHomeClassEntity is called, so code that shows a card
     * must check it first.
     */
    private HomeClassEntity homeClassEntity;

    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public int getClassReadRecord() { return classReadRecord; }
    public void setClassReadRecord(int classReadRecord) { this.classReadRecord = classReadRecord; }
    public HomeClassEntity getHomeClassEntity() { return homeClassEntity; }
    public void setHomeClassEntity(HomeClassEntity homeClassEntity) { this.homeClassEntity = homeClassEntity; }
}

/*
 * Mutable, serializable record of one student of a class, in which every field except curatorNum
 * can be changed through a setter.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A student of a class: name, birthday (cardId, yyyy-MM-dd), face photo and curator count. */
public class StudentListBeanEntity implements Serializable {
    /**
     * curatorNum is only read, so it keeps whatever value the object was built or deserialized
     * with, 0 by default.
     */
    private int id, classId, curatorNum;
    private String childName, cardId, imgUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public int getCuratorNum() { return curatorNum; }
    public String getChildName() { return childName; }
    public void setChildName(String childName) { this.childName = childName; }
    public String getCardId() { return cardId; }
    public void setCardId(String cardId) { this.cardId = cardId; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}

package com.drabedex.app.teacher.bean;

import java.io.Serializable;

/** A child of an AI school: id, name and face photo. */
public class AiStudent implements Serializable {
    private int id;
    private String childName, imgUrl;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getChildName() { return childName; }
    public void setChildName(String childName) { this.childName = childName; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
}

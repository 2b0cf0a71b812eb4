/*
 * A plain bean pairing a label's id and type name with the choose flag. It is Serializable so it
 * can be put in an Intent or a Bundle, and choose defaults to false.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** An activity type label; choose is local selection state. */
public class ActionLabelEntity implements Serializable {
    private int id;
    private String typeName;
    private boolean choose;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public boolean isChoose() { return choose; }
    public void setChoose(boolean choose) { this.choose = choose; }
}

/*
 * Pairs a captured file's path with its kind as a Serializable bean. A new instance has a null
 * path and an itemType of 0, which is neither kind.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** A captured media item: itemType 1 video, 2 photo. */
public class AddactBean implements Serializable {
    private String path;
    private int itemType;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public int getItemType() { return itemType; }
    public void setItemType(int itemType) { this.itemType = itemType; }
}

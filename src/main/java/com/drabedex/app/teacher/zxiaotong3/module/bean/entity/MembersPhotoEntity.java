/*
 * Wraps one photo address so it can be passed as a serializable value.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A promotional photo of an institution (its address). */
public class MembersPhotoEntity implements Serializable {
    /**
     * The field name is spelled resoucePath, and its getter and setter use the same spelling.
     */
    private String resoucePath;

    public MembersPhotoEntity(String resoucePath) { this.resoucePath = resoucePath; }

    public String getResoucePath() { return resoucePath; }
    public void setResoucePath(String resoucePath) { this.resoucePath = resoucePath; }
}

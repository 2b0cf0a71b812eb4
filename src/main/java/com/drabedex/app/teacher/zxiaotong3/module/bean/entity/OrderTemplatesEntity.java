/*
 * Holds one preset reason's id and text as a serializable value.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A preset refund reason. */
public class OrderTemplatesEntity implements Serializable {
    private int id;
    private String content;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
}

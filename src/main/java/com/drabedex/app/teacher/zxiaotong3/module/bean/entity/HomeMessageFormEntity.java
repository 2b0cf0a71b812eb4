/*
 * Holds one notice's id and the text shown for it.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A line of the home notice ticker. */
public class HomeMessageFormEntity {
    private int id;
    private String messageContent;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMessageContent() { return messageContent; }
    public void setMessageContent(String messageContent) { this.messageContent = messageContent; }
}

/*
 * Holds a fixed menu entry: an int icon value, a title and a note, all set by the only constructor
 * and read-only afterwards.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A menu entry: icon, title and a note. */
public class MembersManageEntity {
    /**
     * An int, not an address as in the photo entities; it is stored and returned unchanged.
     */
    private int img;
    private String title, content;

    public MembersManageEntity(int img, String title, String content) {
        this.img = img;
        this.title = title;
        this.content = content;
    }

    public int getImg() { return img; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
}

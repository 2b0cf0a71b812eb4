package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A to-do row of an AI home class card: type 0 = absentees, 1 = monthly report; content is HTML. */
public class QuestionAiHomeEntity {
    private int type;
    private String content;

    public QuestionAiHomeEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() { return type; }
    public String getContent() { return content; }
}

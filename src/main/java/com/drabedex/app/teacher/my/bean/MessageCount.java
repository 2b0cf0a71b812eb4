package com.drabedex.app.teacher.my.bean;

/** The unread message count, posted after a sign-in. */
public class MessageCount {
    private final Integer messageCount;

    public MessageCount(Integer messageCount) {
        this.messageCount = messageCount;
    }

    public Integer getMessageCount() {
        return messageCount;
    }
}

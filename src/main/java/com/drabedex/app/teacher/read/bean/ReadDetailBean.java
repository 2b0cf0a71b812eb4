/*
 * Holds the parsed READ_DETAIL answer that ReadDetailActivityBackups reads: the title, the HTML
 * content, the share URL, and the like and dislike counts.
 */
package com.drabedex.app.teacher.read.bean;

/** Answer of Urls.READ_DETAIL: one article with its like / dislike counts. */
public class ReadDetailBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        private String title, content, shareUrl;
        /**
         * Both counts stay 0 when the answer leaves them out.
         */
        private int zanCount, notZanCount;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getShareUrl() { return shareUrl; }
        public int getZanCount() { return zanCount; }
        public int getNotZanCount() { return notZanCount; }
    }
}

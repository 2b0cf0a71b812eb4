/*
 * A Gson-mapped answer of the lesson detail request. Only data is read by HearDetailActivity.
 * Fields the JSON lacks stay at their defaults: null for text fields, and 0 for playCount, which
 * the screen then shows as "播放0次".
 */
package com.drabedex.app.teacher.hear.bean;

/** Answer of Urls.HEAR_DETAIL: one audio lesson. */
public class HearDetailBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    /**
     * The lesson itself. tjtname is the title shown in place of the one passed in the intent.
     */
    public static class DataBean {
        private String tjtname, author, image, audioUrl, content, shareUrl;
        private int playCount;

        public String getTjtname() { return tjtname; }
        public String getAuthor() { return author; }
        public String getImage() { return image; }
        public String getAudioUrl() { return audioUrl; }
        public String getContent() { return content; }
        public String getShareUrl() { return shareUrl; }
        public int getPlayCount() { return playCount; }
    }
}

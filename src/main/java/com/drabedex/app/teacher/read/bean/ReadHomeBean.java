/*
 * Holds the parsed home answer of the reading section: column tabs by name and id, sticky articles
 * that each carry a few comments, and recommended articles. Sticky and recommended articles have
 * the same fields apart from the comment list. Their createTime is text, unlike the numeric
 * createTime of a comment writer.
 */
package com.drabedex.app.teacher.read.bean;

import java.util.List;

/** Answer of Urls.READ_RHOME: the column tabs, the daily sticky article and the recommended articles. */
public class ReadHomeBean {
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Each of these lists stays null when the answer lacks it, so callers check before
         * iterating.
         */
        private List<AppColumnIconBean> appColumnIcon;
        private List<AppContentStickyBean> appContentSticky;
        private List<AppContentfineContentBean> appContentfineContent;

        public List<AppColumnIconBean> getAppColumnIcon() { return appColumnIcon; }
        public List<AppContentStickyBean> getAppContentSticky() { return appContentSticky; }
        public List<AppContentfineContentBean> getAppContentfineContent() { return appContentfineContent; }

        public static class AppColumnIconBean {
            private String name;
            private int columnId;

            public String getName() { return name; }
            public int getColumnId() { return columnId; }
        }

        public static class AppContentStickyBean {
            private String imageOne, title, createTime;
            private int readCount, contentId;
            /**
             * Comments attached to a sticky article for preview. Each one reuses
             * ReadCommentBean.UserBean for its writer.
             */
            private List<ArticleCommentBean> articleComment;

            public String getImageOne() { return imageOne; }
            public String getTitle() { return title; }
            public String getCreateTime() { return createTime; }
            public int getReadCount() { return readCount; }
            public int getContentId() { return contentId; }
            public List<ArticleCommentBean> getArticleComment() { return articleComment; }

            public static class ArticleCommentBean {
                private String comments;
                private ReadCommentBean.UserBean user;

                public String getComments() { return comments; }
                public ReadCommentBean.UserBean getUser() { return user; }

                /**
                 * Returns the raw comment text, so the bean can go straight into anything that
                 * prints objects through toString, such as an ArrayAdapter's default rows. It
                 * returns null when comments is null.
                 */
                @Override
                public String toString() { return comments; }
            }
        }

        public static class AppContentfineContentBean {
            private String imageOne, title, createTime;
            private int readCount, contentId;

            public String getImageOne() { return imageOne; }
            public String getTitle() { return title; }
            public String getCreateTime() { return createTime; }
            public int getReadCount() { return readCount; }
            public int getContentId() { return contentId; }
        }
    }
}

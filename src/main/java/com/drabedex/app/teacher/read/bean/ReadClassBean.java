/*
 * Holds a parsed listing of rows, each with a name, a column id and its articles. The nested
 * article type also serves as an item of a multi-type adapter.
 */
package com.drabedex.app.teacher.read.bean;

import com.chad.library.v197.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Answer of Urls.READ_TYPE and Urls.READ_LIST_BY_SEARCH: rows, each with its articles. */
public class ReadClassBean {
    /**
     * The code is kept as text, like the code of the comment answer, which is compared with "200".
     */
    private String code;
    private DataBean data;

    public String getCode() { return code; }
    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The class has getters only. A list that was never set stays null, so callers must check
         * it before iterating.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() { return rows; }

        public static class RowsBean {
            private String name;
            private int columnId;
            private List<ArticleContentBean> articleContent;

            public String getName() { return name; }
            public int getColumnId() { return columnId; }
            public List<ArticleContentBean> getArticleContent() { return articleContent; }

            /** An article; item type 3 in the search list. */
            public static class ArticleContentBean implements MultiItemEntity {
                private String title, author, createTime, imageOne, imageTwo, imageThree;
                private int contentId, readCount, commentCount;

                public String getTitle() { return title; }
                public String getAuthor() { return author; }
                public String getCreateTime() { return createTime; }
                public String getImageOne() { return imageOne; }
                public String getImageTwo() { return imageTwo; }
                public String getImageThree() { return imageThree; }
                public int getContentId() { return contentId; }
                public int getReadCount() { return readCount; }
                public int getCommentCount() { return commentCount; }

                /**
                 * Fixed at 3 for every article, so a multi-type adapter maps all of them to the
                 * same type-3 layout.
                 */
                @Override
                public int getItemType() { return 3; }
            }
        }
    }
}

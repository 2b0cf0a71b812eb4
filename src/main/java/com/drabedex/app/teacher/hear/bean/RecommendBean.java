package com.drabedex.app.teacher.hear.bean;

import com.chad.library.v197.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Answer of Urls.HEAR_LIST_BY_SEARCH: audio lessons. */
public class RecommendBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() { return rows; }

    /** An audio lesson; item type 4 in the search list. tjtMoney is its price ("0" or empty = free). */
    public static class RowsBean implements MultiItemEntity {
        private int id;
        private String tjtname, tjtMoney;

        public int getId() { return id; }
        public String getTjtname() { return tjtname; }
        public String getTjtMoney() { return tjtMoney; }

        @Override
        public int getItemType() { return 4; }
    }
}

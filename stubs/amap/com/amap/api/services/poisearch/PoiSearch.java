/*
 * Stand-in for AMap search SDK's com.amap.api.services.poisearch.PoiSearch. No AMap server is here:
 * searchPOIAsyn answers on the main thread, with code 1000 (AMap's success code), the places a run
 * put in `byKeyword` for the query text, else those in `places` (empty if none). The listener may
 * be set after the call. `lastQuery` keeps the last query sent.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PoiSearch {
    public static final List<PoiItem> places = new ArrayList<>();
    public static final Map<String, List<PoiItem>> byKeyword = new HashMap<>();
    public static Query lastQuery;
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);
        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString, category, city;
        private int pageSize = 20, pageNum;
        private boolean cityLimit;

        public Query(String query, String category, String city) { queryString = query; this.category = category; this.city = city; }

        public void setPageSize(int size) { pageSize = size; }
        public void setPageNum(int num) { pageNum = num; }
        public void setCityLimit(boolean limit) { cityLimit = limit; }
        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public int getPageNum() { return pageNum; }
        public boolean getCityLimit() { return cityLimit; }
    }

    public PoiSearch(Context context, Query query) { this.query = query; }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    public void searchPOIAsyn() {
        lastQuery = query;
        List<PoiItem> found = byKeyword.containsKey(query.getQueryString()) ? byKeyword.get(query.getQueryString()) : places;
        ArrayList<PoiItem> pois = new ArrayList<>(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(query, pois), 1000);
        });
    }
}

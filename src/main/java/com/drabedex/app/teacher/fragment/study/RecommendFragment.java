/*
 * Shows recommended articles as one flat list. Each server row is a section that holds several
 * articles, and parse() flattens them. Beside each article it records, in isShowType, whether that
 * article carries the section heading, plus the section's title and column id. The adapter uses
 * that side list to draw headings. The click listener uses it to open either the whole section or
 * the single article.
 */
package com.drabedex.app.teacher.fragment.study;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.read.ReadCommonActivity;
import com.drabedex.app.teacher.read.ReadDetailActivity;
import com.drabedex.app.teacher.read.adapter.ReadRecyclerViewAdapter;
import com.drabedex.app.teacher.read.bean.ReadClassBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "推荐" tab: recommended articles, GET Urls.STUDY_RECOMMEND → ReadClassBean; each row is a section
 * (its name heads the first article; a tap on it opens ReadCommonActivity with "title", "columnId"),
 * a tap on an article opens ReadDetailActivity ("contentId").
 */
public class RecommendFragment extends StudyListFragment<ReadClassBean.DataBean.RowsBean.ArticleContentBean> {
    /**
     * A list kept alongside mData: entry i describes article i, with keys "isShow" (Boolean),
     * "title" and "columnId". It must grow and shrink in step with mData, or headings and section
     * taps land on the wrong article.
     */
    private final ArrayList<HashMap<String, Object>> isShowType = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.layout_common_rv_with_ptr;
    }

    @Override
    protected String url() {
        return Urls.STUDY_RECOMMEND;
    }

    @Override
    protected List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> parse(String json, int page) {
        try {
            ReadClassBean bean = new Gson().fromJson(json, ReadClassBean.class);
            List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> list = new ArrayList<>();
            // Clearing here on page 1 matches the base class clearing mData for page 1, which
            // keeps both lists the same length after a refresh.
            if (page == 1) isShowType.clear();
            for (ReadClassBean.DataBean.RowsBean row : bean.getData().getRows()) {
                for (int i = 0; i < row.getArticleContent().size(); i++) {
                    HashMap<String, Object> type = new HashMap<>();
                    // Only the first article of a named section gets the heading. Example: section
                    // "X" with two articles, then a section with a null name and one article,
                    // gives isShow true, false, false.
                    type.put("isShow", i == 0 && row.getName() != null);
                    type.put("title", row.getName());
                    type.put("columnId", row.getColumnId());
                    isShowType.add(type);
                    list.add(row.getArticleContent().get(i));
                }
            }
            return list;
        } catch (Exception e) {
            // Any failure while reading, such as missing data or rows, returns null so the base
            // class shows its error view.
            return null;
        }
    }

    @Override
    protected BaseQuickAdapter<ReadClassBean.DataBean.RowsBean.ArticleContentBean> createAdapter() {
        ReadRecyclerViewAdapter adapter = new ReadRecyclerViewAdapter(R.layout.item_frag_recommend_read, mData, isShowType);
        TextView head = new TextView(getContext());
        head.setText("为你推荐");
        head.setPadding(30, 24, 30, 12);
        adapter.addHeaderView(head);
        // This replaces the base class's row handling with child-view clicks. The section strip
        // (ll_type) opens the whole column using the title and id stored for that position. Any
        // other child opens the article itself.
        adapter.setOnRecyclerViewItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.ll_type) {
                startActivity(new Intent(getActivity(), ReadCommonActivity.class).putExtra("title", (String) isShowType.get(position).get("title"))
                        .putExtra("columnId", (int) isShowType.get(position).get("columnId")));
            } else {
                open(mData.get(position));
            }
        });
        return adapter;
    }

    @Override
    protected void open(ReadClassBean.DataBean.RowsBean.ArticleContentBean item) {
        startActivity(new Intent(getActivity(), ReadDetailActivity.class).putExtra("contentId", item.getContentId()));
    }
}

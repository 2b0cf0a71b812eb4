/*
 * Shows mixed search results in one list. Each entity's item type decides how convert reads its
 * title, subtitle and picture, and all types use the same row layout. Each setter appends a result
 * list and refreshes, so results of different kinds build up in the order they arrive.
 */
package com.drabedex.app.teacher.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.chad.library.v197.adapter.base.entity.MultiItemEntity;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.hear.bean.RecommendBean;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.drabedex.app.teacher.video.bean.VideoBean;

import java.util.List;

/** Search results: videos (type 2), articles (3) and audio lessons (4), each list appended as it arrives. */
public class SearchListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity> {
    public SearchListAdapter(List<MultiItemEntity> data) {
        super(data);
        // All three types share one layout; only convert tells them apart.
        addItemType(2, R.layout.item_search_list);
        addItemType(3, R.layout.item_search_list);
        addItemType(4, R.layout.item_search_list);
    }

    public void setVideoData(List<VideoBean> list) {
        add(list);
    }

    public void setHearData(List<RecommendBean.RowsBean> list) {
        add(list);
    }

    public void setReadData(List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> list) {
        add(list);
    }

    /**
     * Appends rather than replaces, so a new search has to clear mData somewhere else first. A
     * null list is ignored.
     */
    private void add(List<? extends MultiItemEntity> list) {
        if (list == null) return;
        mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // img stays null for audio lessons, so the picture view is hidden for them.
        String img = null, title, sub;
        switch (item.getItemType()) {
            case 2:
                img = ((VideoBean) item).getNeiRongImage();
                title = ((VideoBean) item).getTitle();
                sub = "";
                break;
            case 3:
                ReadClassBean.DataBean.RowsBean.ArticleContentBean a = (ReadClassBean.DataBean.RowsBean.ArticleContentBean) item;
                img = a.getImageOne();
                title = a.getTitle();
                sub = a.getAuthor() == null ? "" : a.getAuthor();
                break;
            // Any item type other than 2 or 3 is treated as an audio lesson and cast to
            // RecommendBean.RowsBean.
            default:
                RecommendBean.RowsBean r = (RecommendBean.RowsBean) item;
                title = r.getTjtname();
                // A null or "0" price shows 免费. Any other price is prefixed with ￥, so "9.9" shows
                // as ￥9.9.
                sub = r.getTjtMoney() == null || "0".equals(r.getTjtMoney()) ? "免费" : "￥" + r.getTjtMoney();
        }
        helper.setText(R.id.tv_search_title, title).setText(R.id.tv_search_sub, sub);
        ImageView iv = helper.getView(R.id.iv_search_img);
        // Visibility is set on every bind because rows are recycled; a row that showed a picture
        // must hide it when reused for an audio lesson.
        helper.setVisible(R.id.iv_search_img, img != null);
        if (img != null) Glide.with(iv.getContext()).load(img).into(iv);
    }
}

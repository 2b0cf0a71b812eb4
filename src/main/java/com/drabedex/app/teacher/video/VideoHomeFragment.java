/*
 * Supplies the video tab's details to the study list base class: its layout, the list URL, a Gson
 * parser, a row adapter, and what opening a row does. The parser maps the JSON rows into VideoBean
 * items and ignores its page argument, so every page is read the same way. The adapter binds each
 * row's title and cover image.
 */
package com.drabedex.app.teacher.video;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.fragment.study.StudyListFragment;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.video.bean.VideoBean;
import com.drabedex.app.teacher.video.bean.VideoListBean;

import java.util.List;

/** "视频" tab: GET Urls.VIDEO_LIST → rows (title, neiRongImage, vodId); a tap opens VideoActivity ("vodId", "img"). */
public class VideoHomeFragment extends StudyListFragment<VideoBean> {

    @Override
    protected int layout() {
        return R.layout.fragment_video_home_freagment;
    }

    @Override
    protected String url() {
        return Urls.VIDEO_LIST;
    }

    @Override
    protected List<VideoBean> parse(String json, int page) {
        try {
            return new Gson().fromJson(json, VideoListBean.class).getRows();
        } catch (Exception e) {
            // Any parse failure, including a null root from empty input, becomes null instead of
            // an exception. A JSON answer without rows also yields null.
            return null;
        }
    }

    @Override
    protected BaseQuickAdapter<VideoBean> createAdapter() {
        // The adapter is bound to the inherited mData list, so the fragment and the adapter share
        // one item list.
        return new BaseQuickAdapter<VideoBean>(R.layout.item_study_video, mData) {
            @Override
            protected void convert(BaseViewHolder helper, VideoBean item) {
                helper.setText(R.id.tv_video_title, item.getTitle());
                // The cover URL comes from neiRongImage, the same value that open later passes on
                // as img.
                Glide.with(mContext).load(item.getNeiRongImage()).into((ImageView) helper.getView(R.id.img_video_cover));
            }
        };
    }

    @Override
    protected void open(VideoBean item) {
        // Sends the two extras VideoActivity reads: vodId for the stream and neiRongImage as the
        // cover.
        startActivity(new Intent(getActivity(), VideoActivity.class).putExtra("vodId", item.getVodId()).putExtra("img", item.getNeiRongImage()));
    }
}

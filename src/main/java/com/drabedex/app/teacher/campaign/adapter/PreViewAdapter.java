/*
 * Shows the pictures picked for a post, loading each path with Glide into the card background.
 * Delete, move-up and move-down taps are only forwarded as child clicks, and changing the list is
 * left to the host's child-click listener.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.AddListbean;

import java.util.List;

/** Picked pictures of a show-off post, each with delete / move up / move down buttons (child clicks). */
public class PreViewAdapter extends BaseQuickAdapter<AddListbean> {
    public PreViewAdapter(List<AddListbean> data, Context context) {
        super(R.layout.item_preview_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddListbean item) {
        // Set on every bind, so a recycled card never keeps the play overlay shown.
        helper.setVisible(R.id.preview_sec_play, false);
        helper.setOnClickListener(R.id.actlist_close, new OnItemChildClickListener())
                .setOnClickListener(R.id.actlist_up, new OnItemChildClickListener())
                .setOnClickListener(R.id.actlist_down, new OnItemChildClickListener());
        Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.preview_sec_bg));
    }
}

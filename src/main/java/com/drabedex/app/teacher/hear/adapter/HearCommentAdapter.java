/*
 * Binds a list of comment beans to list rows. Each row shows a round avatar, falling back to a
 * default head image when loading fails, with the name, time and text. The adapter keeps the list
 * reference it was given, so the caller changes that list and then calls notifyDataSetChanged.
 */
package com.drabedex.app.teacher.hear.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.hear.bean.HearCommentBean;
import com.drabedex.app.teacher.utilitys.GlideCircleTransform;

import java.util.List;

/** Comment rows of an audio lesson: round avatar, name, time and text. */
public class HearCommentAdapter extends BaseAdapter {
    private final Context context;
    private final List<HearCommentBean> datas;

    public HearCommentAdapter(Context context, List<HearCommentBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public HearCommentBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused. Each field is set on every bind, so nothing left over from an
        // earlier comment stays visible.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.item_in_video_fragment_list, parent, false);
        HearCommentBean item = datas.get(position);
        Glide.with(context).load(item.getUserImage())
                .apply(new RequestOptions().error(R.drawable.ic_default_head).transform(new GlideCircleTransform(context)))
                .into((ImageView) convertView.findViewById(R.id.img_head));
        ((TextView) convertView.findViewById(R.id.tv_use_name)).setText(item.getUserName());
        ((TextView) convertView.findViewById(R.id.tv_use_time)).setText(item.getCreateTime());
        ((TextView) convertView.findViewById(R.id.tv_comment_content)).setText(item.getComment());
        return convertView;
    }
}

/*
 * Adapts a list of comments to rows of an AdapterView, each showing the commenter's round avatar,
 * name, a formatted time and the comment text. getView inflates a row only when no recycled view
 * is given and caches its four child views in a ViewHolder stored as the view's tag. It refills
 * every field on each call, so reused rows keep no stale data. The list passed in is held by
 * reference, so callers change it and then notify the adapter themselves.
 */
package com.drabedex.app.teacher.read.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.read.bean.ReadCommentBean;
import com.drabedex.app.teacher.utilitys.GlideCircleTransform;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyCommentListAdapter extends BaseAdapter {
    private final List<ReadCommentBean.DataBean> datas;
    private final Context context;

    public MyCommentListAdapter(Context context, List<ReadCommentBean.DataBean> mDatas) {
        this.context = context;
        this.datas = mDatas;
    }

    @Override
    public int getCount() {
      // A null list counts as empty, though getItem and getView still index it directly.
      return datas != null ? datas.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public ReadCommentBean.DataBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it to the parent.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_in_video_fragment_list,parent,false);
            holder = new ViewHolder();
            holder.img_head = convertView.findViewById(R.id.img_head);
            holder.tv_use_name = convertView.findViewById(R.id.tv_use_name);
            holder.tv_use_time = convertView.findViewById(R.id.tv_use_time);
            holder.tv_comment_content  = convertView.findViewById(R.id.tv_comment_content);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The avatar, name, time and comment text are all set only when the comment has a user;
        // otherwise they are cleared.
        if (datas.get(position).getUser() != null) {
            String url = datas.get(position).getUser().getUserImage();
            // The avatar is cropped round and skips both the memory and disk caches, so it is
            // fetched again on every bind; the colour shows while loading and the default head
            // shows on failure.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.color.colorFill)
                    .error(R.drawable.ic_default_head)
                    .transform(new GlideCircleTransform(context))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(context).load(url).apply(options)
                    .transition(new DrawableTransitionOptions().dontTransition())
                    .into(holder.img_head);
            holder.tv_use_name.setText(datas.get(position).getUser().getUserName());

            // The user's createTime is read as milliseconds since the epoch and formatted in the
            // device's default time zone; 0 shows as 1970-01-01 00:00:00 when that zone is UTC.
            long startTime = datas.get(position).getUser().getCreateTime();//long类型时间
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String stStartTime = sdf.format(new Date(startTime));
            holder.tv_use_time.setText(stStartTime);
            holder.tv_comment_content.setText(datas.get(position).getComments());
        } else {
            // Clearing cancels any earlier load into this recycled image, so that load cannot
            // replace the default head afterwards.
            Glide.with(context).clear(holder.img_head);
            holder.img_head.setImageResource(R.drawable.ic_default_head);
            holder.tv_use_name.setText("");
            holder.tv_use_time.setText("");
            holder.tv_comment_content.setText("");
        }
        return convertView;
    }

    public static class ViewHolder {
        ImageView img_head;
        TextView tv_use_name;
        TextView tv_use_time;
        TextView tv_comment_content;
    }
}

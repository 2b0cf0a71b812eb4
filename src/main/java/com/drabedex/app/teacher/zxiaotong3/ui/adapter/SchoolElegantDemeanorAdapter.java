/*
 * Binds showcase beans into cells with the activity name and a cover loaded by Glide, with the
 * fill colour shown while the cover loads. The adapter makes no layout choices of its own, so the
 * same cell works in any list arrangement. A subclass reuses it unchanged for another
 * institution's posts.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse;

import java.util.List;

/** An institution's showcase posts (cover and name); used in a horizontal row and in grids. */
public class SchoolElegantDemeanorAdapter extends BaseQuickAdapter<SchoolDetailResponse.OnLookerListBean> {
    public SchoolElegantDemeanorAdapter(Context context, List<SchoolDetailResponse.OnLookerListBean> data) {
        super(R.layout.item_school_elegant_demeanor, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolDetailResponse.OnLookerListBean item) {
        holder.setText(R.id.show_name_text, item.getActivityName());
        Glide.with(mContext).load(item.getActivityCover()).placeholder(R.color.colorFill).into((ImageView) holder.getView(R.id.show_cover_img));
    }
}

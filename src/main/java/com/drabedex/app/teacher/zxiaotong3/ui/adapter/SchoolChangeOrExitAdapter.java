/*
 * Binds institution entities into rows with the name and a circle-cropped logo loaded by Glide,
 * with the school icon as placeholder. All rows share one mode, and setMode changes it and redraws
 * at once. In mode 0 the tick appears only on the entity marked chosen. In mode 1 every row shows
 * the exit button, whose tap goes out as a child click. Any other mode shows neither.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;

import java.util.List;

/** The user's institutions: mode 0 marks the chosen one, mode 1 shows an exit button (a child click) on each. */
public class SchoolChangeOrExitAdapter extends BaseQuickAdapter<HomeSchoolEntity> {
    private int mode;

    public SchoolChangeOrExitAdapter(Context context, List<HomeSchoolEntity> data) {
        super(R.layout.item_school_change_or_exit, data);
        mContext = context;
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeSchoolEntity item) {
        holder.setText(R.id.school_name_text, item.getName());
        Glide.with(mContext).load(item.getMySchoolImage1()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_school_icon))
                .into((ImageView) holder.getView(R.id.school_icon));
        holder.setVisible(R.id.choose_img, mode == 0 && item.isChoose());
        holder.setVisible(R.id.exit_btn, mode == 1);
        holder.setOnClickListener(R.id.exit_btn, new OnItemChildClickListener());
    }
}

/*
 * Shows sent photos grouped by emotion. Each group row gets a face icon and label chosen from the
 * group's index, plus a three-column grid of its photos in a new HasPhotoAdapter. setNewData
 * flattens every group's photos into one shared pushEntities list, in group order, and hands it to
 * every grid so the picture viewer can page across all groups. The multi-select mode and selectAll
 * take effect by rebinding all rows, which rebuilds each grid.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HasBeenSentBaseEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HasBeenSentEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

import java.util.ArrayList;
import java.util.List;

public class HasBeensentAdapter extends PagingBaiscAdapter<HasBeenSentBaseEntity> {

    private boolean isMore = false;
    private String studentName = "";
    /**
     * Holds one PushEntity per photo across all groups and is rebuilt only in setNewData. Every
     * child adapter receives this same instance. For example, groups of 2 and 3 photos give 5
     * entries, and the second group's first photo sits at index 2.
     */
    private final List<PushEntity> pushEntities = new ArrayList<>();

    public HasBeensentAdapter(List<HasBeenSentBaseEntity> list, Context context,String studentName) {
        super(R.layout.adapter_hasbeensent, list, context);
        this.studentName = studentName;
    }

    @Override
    public void setNewData(List<HasBeenSentBaseEntity> data) {
        super.setNewData(data);
        pushEntities.clear();
        // Every group passed here needs a non-null photo list, unlike convert, which tolerates
        // null.
        for (HasBeenSentBaseEntity datum : data) {
            for (HasBeenSentEntity hasBeenSentEntity : datum.getHasBeenSentEntities()) {
                pushEntities.add(new PushEntity(hasBeenSentEntity));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HasBeenSentBaseEntity item) {
        // A null or empty group hides the box, and no grid adapter is built for it.
        if (item.getHasBeenSentEntities() == null || item.getHasBeenSentEntities().size() == 0) {
            baseViewHolder.setVisible(R.id.child_list_box, false);
        } else {
            baseViewHolder.setVisible(R.id.child_list_box, true);
            childSuan(item, baseViewHolder);
            RecyclerView photoList = baseViewHolder.getView(R.id.photo_list);
            // A new layout manager and child adapter are made on every bind, so the grid reflects
            // the current isMore value and choose flags.
            photoList.setLayoutManager(new GridLayoutManager(mContext, 3));
            HasPhotoAdapter hasPhotoAdapter = new HasPhotoAdapter(item.getHasBeenSentEntities(), mContext,studentName);
            hasPhotoAdapter.setPushEntities(pushEntities);
            hasPhotoAdapter.setMore(isMore);
            photoList.setAdapter(hasPhotoAdapter);
        }

    }

    /**
     * Rebinding all rows rebuilds each grid with the new mode.
     */
    public void setMore(boolean more) {
        isMore = more;
        notifyDataSetChanged();
    }

    /**
     * Sets the choose flag on every photo in every group, then rebinds so the grids copy the flags
     * into their checkboxes. Each group's photo list must be non-null.
     */
    public void selectAll(boolean status) {
        for (HasBeenSentBaseEntity datum : getData()) {
            for (HasBeenSentEntity hasBeenSentEntity : datum.getHasBeenSentEntities()) {
                hasBeenSentEntity.setChoose(status);
            }

        }
        notifyDataSetChanged();
    }

    /**
     * Indexes 1 to 6 each pick a label and drawable. Any other index leaves the face and label as
     * they were.
     */
    private void childSuan(HasBeenSentBaseEntity item, BaseViewHolder baseViewHolder) {
        int index = item.getIndex();
        if (index == 1) {
            baseViewHolder.setText(R.id.face_text, "开心");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.big_smile));
        }
        if (index == 2) {
            baseViewHolder.setText(R.id.face_text, "专注");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.ic_zhuanzhu));
        }
        if (index == 3) {
            baseViewHolder.setText(R.id.face_text, "平静");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.smile));
        }
        if (index == 4) {
            baseViewHolder.setText(R.id.face_text, "不开心");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.cry));
        }
        if (index == 5) {
            baseViewHolder.setText(R.id.face_text, "愤怒");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.devil));
        }
        if (index == 6) {
            baseViewHolder.setText(R.id.face_text, "其他");
            baseViewHolder.setImageDrawable(R.id.face, mContext.getResources().getDrawable(R.drawable.ninja));
        }
    }

}

/*
 * Fills a grid of sent photos loaded by Glide from each photo's URL, with a checkbox that is shown
 * only in multi-select mode. The checkbox and the background button both store the photo's choose
 * flag, which selectAll can also set for the whole grid. Tapping a photo finds its index in the
 * pushEntities list given by setPushEntities and opens the picture viewer over that whole list.
 * setPushEntities must be called before any photo is tapped.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HasBeenSentEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaPictureLookActivity;

import java.util.List;

public class HasSafePhotoAdapter extends PagingBaiscAdapter<HasBeenSentEntity> {
    private boolean isMore = false;
    private List<PushEntity> pushEntities;
    private String studentName;

    public HasSafePhotoAdapter(List<HasBeenSentEntity> list, Context context,String studentName) {
        super(R.layout.item_has_photo, list, context);
        this.studentName=studentName;
    }

    public void setMore(boolean more) {
        isMore = more;
        notifyDataSetChanged();
    }

    public void setPushEntities(List<PushEntity> pushEntities) {
        this.pushEntities = pushEntities;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HasBeenSentEntity hasBeenSentEntity) {
        CheckBox check_btn = baseViewHolder.getView(R.id.check_btn);
        // The old listener is removed first, so setting this item's state on a reused holder
        // leaves the previous item's flag alone.
        check_btn.setOnCheckedChangeListener(null);
        check_btn.setChecked(hasBeenSentEntity.isChoose());
        if (isMore) {
            check_btn.setVisibility(View.VISIBLE);
            baseViewHolder.setVisible(R.id.more_bg_btn, true);
        } else {
            check_btn.setVisibility(View.GONE);
            baseViewHolder.setVisible(R.id.more_bg_btn, false);
        }
        baseViewHolder.setOnClickListener(R.id.more_bg_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A background tap flips the box and records the new state on the photo.
                check_btn.setChecked(!check_btn.isChecked());
                hasBeenSentEntity.setChoose(check_btn.isChecked());
            }
        });
        check_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasBeenSentEntity.setChoose(isChecked);
            }
        });

        // The placeholder shows until the image at the photo's URL has loaded.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.shape_aia_replace_bg);
        Glide.with(mContext)
                .load(hasBeenSentEntity.getImgUrl())
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.iamg_view));
        baseViewHolder.setOnClickListener(R.id.iamg_view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A match needs equal id and equal emotion. If nothing matches, the viewer starts
                // at index 0.
                int currentPosition = 0;
                for (int i = 0; i < pushEntities.size(); i++) {
                    if (pushEntities.get(i).getId() == hasBeenSentEntity.getId()&& hasBeenSentEntity.getEmotion() == pushEntities.get(i).getEmotion()) {
                        currentPosition = i;
                        break;
                    }
                }
                AiaPictureLookActivity.startActivity(mContext, pushEntities, currentPosition,false,null);
            }
        });
    }

    /**
     * Marks every photo in this grid chosen or not, then rebinds so the checkboxes follow.
     */
    public void selectAll(boolean status) {
        for (HasBeenSentEntity datum : getData()) {
            datum.setChoose(status);
        }
        notifyDataSetChanged();
    }
}

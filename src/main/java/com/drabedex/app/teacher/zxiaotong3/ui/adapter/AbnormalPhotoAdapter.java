/*
 * Binds photo entities into a grid. Each cell loads the image URL with Glide, shows the image time
 * and holds a check box that mirrors the entity's choose flag. One choose-mode flag, set through
 * setChooseVisibli, is shared by every cell. It shows the boxes and also gates the tap handler, so
 * outside choose mode a tap does nothing. In choose mode a tap flips the entity's flag, redraws
 * the list, and then passes the entity to the optional OnItemCheck listener.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;

import java.util.List;

/** A grid of a child's photos; in choose mode a tap ticks a photo and reports it. */
public class AbnormalPhotoAdapter extends BaseQuickAdapter<PushEntity> {
    /**
     * The callback receives the entity that was just toggled and reads isChoose to learn its new
     * state.
     */
    public interface OnItemCheck {
        void onCheck(PushEntity pushEntity);
    }

    private boolean chooseVisibli;
    private OnItemCheck onItemCheck;

    public AbnormalPhotoAdapter(List<PushEntity> data, Context context) {
        super(R.layout.item_abnormal_photo, data);
        mContext = context;
    }

    public void setOnItemCheck(OnItemCheck onItemCheck) {
        this.onItemCheck = onItemCheck;
    }

    /** Shows or hides the check boxes. */
    public void setChooseVisibli(boolean visible) {
        chooseVisibli = visible;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder h, final PushEntity p) {
        Glide.with(mContext).load(p.getImgUrl()).into((ImageView) h.getView(R.id.iamg_view));
        CheckBox check = h.getView(R.id.check_btn);
        check.setVisibility(chooseVisibli ? View.VISIBLE : View.GONE);
        check.setChecked(p.isChoose());
        h.setText(R.id.time_text, p.getImgTime());
        h.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so the cell always follows the current
                // mode.
                if (!chooseVisibli) return;
                p.setChoose(!p.isChoose());
                // The full redraw lets the check box pick up the flipped flag before the listener
                // runs, so the listener sees the new value.
                notifyDataSetChanged();
                if (onItemCheck != null) onItemCheck.onCheck(p);
            }
        });
    }
}

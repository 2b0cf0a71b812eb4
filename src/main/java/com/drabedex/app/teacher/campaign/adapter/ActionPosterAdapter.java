/*
 * Binds each PosterSynthesis to a card that shows its finished bitmap from getOkImage. Taps and
 * long presses are not handled here. BaseQuickAdapter's child listeners forward taps on the cover
 * and the save button, and long presses on the cover, to the item-child listeners the host
 * registered.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.PosterSynthesis;

import java.util.List;

/** Poster cards: the finished poster (tap: preview, long press: save) and a save-and-share button. */
public class ActionPosterAdapter extends BaseQuickAdapter<PosterSynthesis> {
    public ActionPosterAdapter(List<PosterSynthesis> data, Context context) {
        super(R.layout.item_action_poster, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterSynthesis item) {
        ((ImageView) helper.getView(R.id.img_cover)).setImageBitmap(item.getOkImage());
        helper.setOnClickListener(R.id.img_cover, new OnItemChildClickListener())
                .setOnLongClickListener(R.id.img_cover, new OnItemChildLongClickListener())
                .setOnClickListener(R.id.img_save, new OnItemChildClickListener());
    }
}

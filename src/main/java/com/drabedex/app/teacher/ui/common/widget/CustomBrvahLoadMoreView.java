/*
 * Supplies the footer row that BRVAH's load-more module switches between states. getRootView
 * inflates one layout that holds every state, and each getter returns the child view the module
 * shows for its state. The constructor's colour is applied once, at inflation, to three of the
 * text views.
 */
package com.drabedex.app.teacher.ui.common.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabedex.app.teacher.R;

/** BRVAH load-more row (loading / no more / failed, tap to retry) with texts in the given colour. */
public class CustomBrvahLoadMoreView extends BaseLoadMoreView {
    private final int textColor;

    public CustomBrvahLoadMoreView(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // Inflated with attachToRoot set to false, because the row is handed back to the module
        // instead of being added to parent here.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_brvah_load_more, parent, false);
        // Only these three views get the colour, so the complete-state view keeps whatever the
        // layout gives it.
        for (int id : new int[]{R.id.w_lm_loading_text, R.id.w_lm_end, R.id.w_lm_fail}) {
            ((TextView) v.findViewById(id)).setTextColor(textColor);
        }
        return v;
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.getView(R.id.w_lm_loading);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.getView(R.id.w_lm_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.getView(R.id.w_lm_end);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(R.id.w_lm_fail);
    }
}

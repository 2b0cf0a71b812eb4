package com.library.app.adapter.utils;

import androidx.recyclerview.widget.RecyclerView;

/** Tells the list position of a holder at the moment an event fires. */
public interface PositionProvider {
    PositionProvider DEFAULT = new PositionProvider() {
        @Override
        public int getLayoutPosition(RecyclerView.ViewHolder holder, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
            return holder.getLayoutPosition();
        }
    };

    int getLayoutPosition(RecyclerView.ViewHolder holder, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter);
}

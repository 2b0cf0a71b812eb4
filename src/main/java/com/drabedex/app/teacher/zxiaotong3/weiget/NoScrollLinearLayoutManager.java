package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical list that does not scroll by itself (its scrolling parent does). */
public class NoScrollLinearLayoutManager extends LinearLayoutManager {
    public NoScrollLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

package com.library.app.click.debounce;

import android.view.View;

/** Passes a click on unless the same view was clicked moments before. */
public class DebouncedOnClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public DebouncedOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (!ClickDebouncer.check(v)) listener.onClick(v);
    }
}

/*
 * Switches a screen between up to four state views: setters register views in a chain, and each
 * show method makes its target visible and sets every other registered view to GONE.
 */
package com.library.app.state.impl;

import android.view.View;

/** Shows one of a screen's state views (loading, data, empty, error) and hides the others. */
public class SimpleStateManager {
    private View loadingView, dataView, emptyView, errorView;

    public SimpleStateManager setLoadingView(View v) {
        loadingView = v;
        return this;
    }

    public SimpleStateManager setDataView(View v) {
        dataView = v;
        return this;
    }

    public SimpleStateManager setEmptyView(View v) {
        emptyView = v;
        return this;
    }

    public SimpleStateManager setErrorView(View v) {
        errorView = v;
        return this;
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showData() {
        show(dataView);
    }

    public void showEmpty() {
        // With no empty view registered, the data view is shown instead.
        show(emptyView != null ? emptyView : dataView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View target) {
        // Unset views are skipped; if the target itself is null, every registered view ends up
        // GONE.
        for (View v : new View[]{loadingView, dataView, emptyView, errorView}) {
            if (v != null) v.setVisibility(v == target ? View.VISIBLE : View.GONE);
        }
    }
}

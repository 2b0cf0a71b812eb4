package com.drabedex.app.teacher.ui.base;

import com.library.app.frame.mvp.core.IView;

/** A view whose requests report start and failure by request tag (no-ops unless overridden). */
public interface BaseIView extends IView {
    default void onLoadStart(int tag) {
    }

    default void onLoadError(int tag, Throwable cause) {
    }
}

package com.library.app.frame.mvp.base;

import com.library.app.frame.mvp.core.IPresenter;
import com.library.app.frame.mvp.core.IView;

/** Holds the view until {@link #destroy()}; afterwards getView() is null. */
public abstract class BasePresenter<V extends IView> implements IPresenter<V> {
    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    @Override
    public V getView() {
        return view;
    }

    @Override
    public void destroy() {
        view = null;
    }
}

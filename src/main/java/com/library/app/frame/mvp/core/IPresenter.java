package com.library.app.frame.mvp.core;

/** The presenter side of MVP; its view is null once destroyed. */
public interface IPresenter<V extends IView> {
    V getView();

    void destroy();
}

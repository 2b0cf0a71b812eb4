package com.library.app.frame.mvp.core;

/** The view side of MVP (an Activity or Fragment contract). */
public interface IView {
}

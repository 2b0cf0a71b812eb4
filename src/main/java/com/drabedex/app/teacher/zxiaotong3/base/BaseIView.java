package com.drabedex.app.teacher.zxiaotong3.base;

/** Marker of the views (Activities, Fragments) that a {@link BaseIPresenter} drives. */
public interface BaseIView {
}

/*
 * Immutable holder of one int page index, taken as given in the constructor.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class MainPageEvent {
    private final int pageIndex;

    public MainPageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}

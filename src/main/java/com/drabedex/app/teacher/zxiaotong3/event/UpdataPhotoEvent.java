/*
 * Immutable pair of an int index and a String url, both fixed in the constructor and only read
 * afterwards.
 */
package com.drabedex.app.teacher.zxiaotong3.event;

public class UpdataPhotoEvent {
    private final int index;
    private final String url;

    public UpdataPhotoEvent(int index, String url) {
        this.index = index;
        this.url = url;
    }

    public int getIndex() {
        return index;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * A Gson target for a list answer; rows stays null when the JSON has no rows field.
 */
package com.drabedex.app.teacher.video.bean;

import java.util.List;

/** Answer of Urls.VIDEO_LIST_BY_SEARCH. */
public class VideoListBean {
    private List<VideoBean> rows;

    public List<VideoBean> getRows() { return rows; }
}

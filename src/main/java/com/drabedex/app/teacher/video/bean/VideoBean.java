/*
 * Holds the three string fields Gson fills from a video row and reports item type 2 to adapters
 * that show several kinds of rows.
 */
package com.drabedex.app.teacher.video.bean;

import com.chad.library.v197.adapter.base.entity.MultiItemEntity;

/** A video; item type 2 in the search list. */
public class VideoBean implements MultiItemEntity {
    private String vodId, neiRongImage, title;

    public String getVodId() { return vodId; }
    public String getNeiRongImage() { return neiRongImage; }
    public String getTitle() { return title; }

    @Override
    public int getItemType() { return 2; }
}

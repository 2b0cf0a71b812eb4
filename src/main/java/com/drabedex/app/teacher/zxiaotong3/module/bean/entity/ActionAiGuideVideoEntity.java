package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** The AI activity guide's intro video: its video-cloud id and cover image. */
public class ActionAiGuideVideoEntity {
    private String videoId, videoImg;

    public String getVideoId() { return videoId; }
    public String getVideoImg() { return videoImg; }
}

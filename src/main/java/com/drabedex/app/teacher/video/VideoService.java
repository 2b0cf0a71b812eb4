package com.drabedex.app.teacher.video;

import android.content.Context;

import cn.cc.android.sdk.VideoManager;
import cn.cc.android.sdk.callback.ResponseListener;

/** The app's access to the video cloud (one per process, kept by MyApplication). */
public class VideoService {
    private final VideoManager videoManager;

    public VideoService(Context context) {
        videoManager = new VideoManager(context.getApplicationContext());
    }

    public VideoManager getVideoManager() {
        return videoManager;
    }

    /** The players set up on the video cloud, as a JSON array. */
    public void getAllPlayers(ResponseListener listener) {
        videoManager.getAllPlayers(listener);
    }
}

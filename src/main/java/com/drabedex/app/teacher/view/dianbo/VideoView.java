/*
 * Wraps a platform VideoView in a frame together with a media controller and a centred progress
 * bar. playVideo asks the cloud manager for play info. On success it parses the url, clears any
 * cover background and starts playback. A failed request or a failed parse both hide the progress
 * bar and show a toast. fullScreen and rotateFromBtn are plain flags, set by the screen and
 * rotation methods and read back through isFullScreen and rotatedFromBtn.
 */
package com.drabedex.app.teacher.view.dianbo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;

import org.json.JSONObject;

import cn.cc.android.sdk.VideoManager;
import cn.cc.android.sdk.callback.ResponseListener;

/**
 * Video-cloud player: playVideo asks the cloud for the video's play info ({"url": ...}) and plays that
 * address. toFullScreen/toMiniScreen turn the screen to landscape/portrait; setRotateStatus(true) marks the
 * next turn as made by the player itself (rotatedFromBtn() reports and clears it).
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView video;
    private final ProgressBar progressBar;
    private boolean fullScreen, rotateFromBtn;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        video = new android.widget.VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        video.setMediaController(new MediaController(context));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        // The progress bar is added after the video, so the frame draws it on top.
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setMyBackground(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getResources(), bitmap));
    }

    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void playVideo(VideoManager manager, String videoId, String playerId, String quality) {
        // A null manager returns silently. The progress bar is not shown here, so showing it is up
        // to the caller.
        if (manager == null) return;
        manager.getPlayInfo(videoId, playerId, quality, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                showProgressBar(false);
                try {
                    // The response must be a JSON object with a url string. Bad JSON or a missing
                    // key throws JSONException, which is caught and routed to onFailure.
                    video.setVideoURI(Uri.parse(new JSONObject(response).getString("url")));
                    // Removes any cover set by setMyBackground once a play address is in hand.
                    setBackground(null);
                    video.start();
                } catch (Exception e) {
                    onFailure(e);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showProgressBar(false);
                Toast.makeText(getContext(), "视频加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void pause() {
        // Pauses only while playing, so a call when stopped or before playback does nothing.
        if (video.isPlaying()) video.pause();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setRotateStatus(boolean fromBtn) {
        rotateFromBtn = fromBtn;
    }

    public boolean rotatedFromBtn() {
        // Reading clears the flag: it answers true once after setRotateStatus(true), then false
        // until it is set again.
        boolean r = rotateFromBtn;
        rotateFromBtn = false;
        return r;
    }

    public void toFullScreen() {
        fullScreen = true;
        // Sensor landscape allows either landscape side. The flag is set first, even when no
        // rotation can be requested.
        orientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void toMiniScreen() {
        fullScreen = false;
        orientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void orientation(int o) {
        // Only an Activity context can request an orientation; with any other context the call
        // does nothing.
        if (getContext() instanceof Activity) ((Activity) getContext()).setRequestedOrientation(o);
    }
}

package com.drabedex.app.teacher.video.activity;

import android.os.Bundle;

import com.drabedex.app.teacher.video.VideoActivity;

/** 视频专题: plays the video of extra "id" (String); "isToActivity" marks a start from an activity's plan. */
public class VideoSpecialActivity extends VideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("vodId", getIntent().getStringExtra("id"));
        super.onCreate(savedInstanceState);
    }
}

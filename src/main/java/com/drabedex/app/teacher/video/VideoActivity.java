/*
 * Shows a cover image and a play button over a VideoView. Nothing streams until play is tapped,
 * which hides both and starts the stream built from the vodId extra.
 */
package com.drabedex.app.teacher.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;

/**
 * Plays one video. Extras: "vodId" (String, the video id) and "img" (cover URL, shown until play is
 * tapped). The stream is Urls.VIDEO_PLAY?vodId=….
 */
public class VideoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        final ImageView cover = findViewById(R.id.img_video_cover);
        final View play = findViewById(R.id.img_video_play);
        final VideoView video = findViewById(R.id.video_view);
        // The cover is loaded from the img extra as soon as the screen is created, before any
        // playback.
        Glide.with(this).load(getIntent().getStringExtra("img")).into(cover);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        play.setOnClickListener(v -> {
            cover.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            // The id is read when play is tapped and appended without encoding. A missing extra
            // makes the query vodId=null.
            video.setVideoURI(Uri.parse(Urls.VIDEO_PLAY + "?vodId=" + getIntent().getStringExtra("vodId")));
            video.start();
        });
    }
}

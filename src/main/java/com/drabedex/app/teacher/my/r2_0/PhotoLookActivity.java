/*
 * Displays one picture from the "PATH" extra and lets the user replace it. The caller starts it
 * through startActivity with a request code and a slot index. onViewClicked closes the screen on a
 * tap on the photo. Any other view it handles opens a single-image picker, copies the pick into
 * the private external cache for school images, and returns RESULT_OK with the same INDEX and the
 * copy's path.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.library.app.wrapper.toast.Toaster;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors;
import com.drabedex.app.teacher.utils.wrapper.media.MediaUtils;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows one promo photo of a school full screen. "修改" picks another picture and hands it back to
 * the caller as PATH (a private copy) with the slot INDEX it was opened for.
 */
public class PhotoLookActivity extends AppCompatActivity {
    PhotoView photoLook;
    TextView xgText;
    ImageView backBtn;
    /**
     * Read from "INDEX", default 0, and echoed back unchanged so that the caller knows which slot
     * the new picture belongs to.
     */
    private int index;

    public static void startActivity(Activity activity, String path, int requestCode, int index) {
        activity.startActivityForResult(new Intent(activity, PhotoLookActivity.class)
                .putExtra("PATH", path).putExtra("INDEX", index), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_look);
        ButterKnife.bind(this);
        index = getIntent().getIntExtra("INDEX", 0);
        Glide.with(this).load(getIntent().getStringExtra("PATH")).into(photoLook);
        backBtn.setOnClickListener(v -> finish());
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.photo_look) {
            finish();
            return;
        }
        // A failed copy only shows "操作失败"; the screen stays open and no result is set.
        MediaSelectors.singleImage(this).useFirst(info -> MediaUtils.copyPublicFilesToPrivateFiles(
                new ArrayList<>(Collections.singletonList(info)),
                i -> Storage.Private.External.Cache.schoolImages(i.getName()).get(),
                p -> {
                    // Returns only the first copied path, which matches the single picked item.
                    setResult(RESULT_OK, new Intent().putExtra("INDEX", index).putExtra("PATH", p.get(0)));
                    finish();
                }, e -> Toaster.show("操作失败")));
    }
}

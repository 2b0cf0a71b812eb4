/*
 * Shows a remote image in a crop view fixed to a square and hands back the cropped bitmap.
 * initView sets the crop rules and starts the image load. Tapping complete puts the cropped bitmap
 * into the starting intent and returns it with RESULT_OK; tapping cancel goes back without setting
 * a result.
 */
package com.drabedex.app.teacher.campaign;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.edmodo.cropper.CropImageView;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;

@Deprecated
public class InterceptCoverActivity extends BasicKActivity {
    /**
     * Extra key under which the caller reads the cropped bitmap from the returned intent.
     */
    public static final String COVER_IMAGE = "COVER_IMAGE";
    @BindView(R.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R.id.cancel_text)
    TextView cancelText;
    @BindView(R.id.complete_text)
    TextView completeText;

    @Override
    protected int pageId() {
        return -1;
    }

    @Override
    protected int layout() {
        return R.layout.activity_intercept_cover;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A 1:1 ratio with setFixedAspectRatio(true) keeps the crop box square while the user
        // resizes it.
        cropImageView.setAspectRatio(1, 1);
        cropImageView.setFixedAspectRatio(true);
        cropImageView.setGuidelines(1);
        // The image loads asynchronously and becomes the crop view's image only when ready.
        // Nothing here handles a failed load, so the view stays empty.
        Glide.with(this).asBitmap()
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1528180215637&di=4f06d5157015f0644158e6cbd57af2e8&imgtype=0&src=http%3A%2F%2Fimg5.duitang.com%2Fuploads%2Fitem%2F201206%2F06%2F20120606174404_2tett.thumb.700_0.jpeg")
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        cropImageView.setImageBitmap(bitmap);
                    }
                });
    }

    @Override
    protected void netError(RequestErrorBean bean) {

    }

    @Optional
    @OnClick({R.id.cancel_text, R.id.complete_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_text:
                // No result is set on this path, so the caller gets the activity's default
                // cancelled result.
                onBackPressed();
                break;
            case R.id.complete_text:
                // The bitmap goes into the intent that started this screen, and the same intent is
                // then passed back as the result.
                getIntent().putExtra(COVER_IMAGE, cropImageView.getCroppedImage());
                // The result must be set before finish for the caller to receive it.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
        }
    }
}

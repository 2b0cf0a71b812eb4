/* Stand-in for the CC (Bokecc) video SDK's cn.cc.android.sdk.impl.ImageManager: loads an image URL into an ImageView (with Glide). */
package cn.cc.android.sdk.impl;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageManager {
    private static ImageManager instance;
    private final Context context;

    private ImageManager(Context context) { this.context = context.getApplicationContext(); }

    public static ImageManager getInstance(Context context) {
        if (instance == null) instance = new ImageManager(context);
        return instance;
    }

    public void getBitmap(ImageView view, String url) { Glide.with(context).load(url).into(view); }
}

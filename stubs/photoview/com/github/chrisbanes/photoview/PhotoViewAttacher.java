// Stand-in for PhotoView 2 (com.github.chrisbanes.photoview): PhotoViewAttacher, attached to an ImageView;
// no zoom gestures here, only the scale type.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
    }
}

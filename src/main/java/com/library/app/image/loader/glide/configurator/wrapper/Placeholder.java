/*
 * Immutable pair of a placeholder resource and an error drawable, made through Builder and added
 * to a Glide request by apply.
 */
package com.library.app.image.loader.glide.configurator.wrapper;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;

/** Pictures shown while loading and on failure. */
public class Placeholder {
    private final int placeholderResId;
    private final Drawable error;

    private Placeholder(Builder b) {
        placeholderResId = b.placeholderResId;
        error = b.error;
    }

    public RequestBuilder<Drawable> apply(RequestBuilder<Drawable> b) {
        // Resource id 0 means unset and adds no placeholder; a null error drawable likewise leaves
        // the request's error picture as it was.
        if (placeholderResId != 0) b = b.placeholder(placeholderResId);
        if (error != null) b = b.error(error);
        return b;
    }

    public static class Builder {
        private int placeholderResId;
        private Drawable error;

        public Builder placeholderResId(int resId) {
            placeholderResId = resId;
            return this;
        }

        public Builder error(Drawable error) {
            this.error = error;
            return this;
        }

        public Placeholder build() {
            // Copies the builder's current values, so the Placeholder does not change if the
            // builder is reused.
            return new Placeholder(this);
        }
    }
}

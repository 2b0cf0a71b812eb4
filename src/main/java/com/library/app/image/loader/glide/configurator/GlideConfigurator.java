/*
 * Mutable set of Glide request options that ImageLoader applies to each request; its public fields
 * are set directly, often through copyOf in ImageConfigurators. apply adds them in a fixed order:
 * transition, then transformations, then placeholder and error pictures.
 */
package com.library.app.image.loader.glide.configurator;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.library.app.image.loader.ImageConfigurator;
import com.library.app.image.loader.glide.configurator.wrapper.Placeholder;

/** Glide set-up: cross fade, bitmap transformations, placeholder and error pictures. */
public class GlideConfigurator implements ImageConfigurator {
    public boolean crossFade;
    public Transformation<Bitmap>[] transformations;
    public Placeholder placeholder;

    /**
     * Shallow copy: the transformations array and Placeholder object are shared with the base, not
     * cloned; a null or non-Glide base gives all defaults.
     */
    public static GlideConfigurator copyOf(ImageConfigurator base) {
        GlideConfigurator c = new GlideConfigurator();
        if (base instanceof GlideConfigurator) {
            GlideConfigurator g = (GlideConfigurator) base;
            c.crossFade = g.crossFade;
            c.transformations = g.transformations;
            c.placeholder = g.placeholder;
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder<Drawable> apply(RequestBuilder<Drawable> b) {
        if (crossFade) b = b.transition(DrawableTransitionOptions.withCrossFade());
        if (transformations != null && transformations.length > 0) {
            // One transformation is passed as is; two or more are wrapped in a MultiTransformation
            // that runs them in array order, so [A, B] applies A and then B.
            b = b.transform(transformations.length == 1 ? transformations[0] : new MultiTransformation<>(transformations));
        }
        // Runs last, so its pictures override a placeholder or error set on the builder before
        // apply, such as ImageLoader's colour.
        if (placeholder != null) b = placeholder.apply(b);
        return b;
    }
}

/*
 * Static factories that return GlideConfigurator instances typed as ImageConfigurator; transform
 * and placeholderAndError start from a copy of a base config, so the base object keeps its own
 * fields.
 */
package com.library.app.image.loader.ext;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.library.app.image.loader.ImageConfigurator;
import com.library.app.image.loader.glide.configurator.GlideConfigurator;
import com.library.app.image.loader.glide.configurator.wrapper.Placeholder;

/** Builds ImageConfigurators. */
public class ImageConfigurators {
    public static ImageConfigurator drawableCrossFade() {
        GlideConfigurator c = new GlideConfigurator();
        c.crossFade = true;
        return c;
    }

    @SafeVarargs
    public static ImageConfigurator transform(ImageConfigurator base, Transformation<Bitmap>... transformations) {
        // A null or non-Glide base gives a default config; the passed transformations replace any
        // the base had rather than adding to them.
        GlideConfigurator c = GlideConfigurator.copyOf(base);
        c.transformations = transformations;
        return c;
    }

    public static ImageConfigurator placeholderAndError(ImageConfigurator base, Placeholder.Builder placeholder) {
        GlideConfigurator c = GlideConfigurator.copyOf(base);
        // The builder is built here, so later changes to the builder do not reach this config.
        c.placeholder = placeholder.build();
        return c;
    }
}

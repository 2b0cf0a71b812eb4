/*
 * Holds one shared ImageLoader: initDef replaces it, and def() creates a plain one on first use if
 * initDef was not called before.
 */
package com.library.app.image.loader.ext;

import com.library.app.image.loader.ImageLoader;
import com.library.app.image.loader.glide.configurator.GlideConfigurator;

/** The app's default image loader, set up once at start. */
public class ImageLoaders {
    private static ImageLoader def;

    public static void initDef(int placeholderColorRes, GlideConfigurator configurator) {
        def = new ImageLoader(placeholderColorRes, configurator);
    }

    public static ImageLoader def() {
        // Lazy default with no placeholder colour and an empty configurator.
        if (def == null) def = new ImageLoader(0, new GlideConfigurator());
        return def;
    }
}

/*
 * Loads any model Glide accepts into an ImageView, adding an optional colour placeholder and then
 * a GlideConfigurator's cross fade, transformations and pictures. The loader's own configurator is
 * the fallback whenever a call passes no GlideConfigurator.
 */
package com.library.app.image.loader;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.library.app.image.loader.glide.configurator.GlideConfigurator;

/** Loads pictures (URL, Uri, File, resource) into ImageViews through Glide. */
public class ImageLoader {
    /**
     * Colour resource id; 0 means no colour placeholder or error picture is added.
     */
    private final int placeholderColorRes;
    private final GlideConfigurator configurator;

    public ImageLoader(int placeholderColorRes, GlideConfigurator configurator) {
        this.placeholderColorRes = placeholderColorRes;
        this.configurator = configurator;
    }

    public void loadRemote(ImageView view, Object model) {
        loadRemote(view, model, configurator);
    }

    public void loadRemote(ImageView view, Object model, ImageConfigurator config) {
        RequestBuilder<Drawable> b = Glide.with(view).load(model);
        if (placeholderColorRes != 0) {
            // One ColorDrawable serves as both placeholder and error picture; a Placeholder in the
            // configurator is applied after it, so its pictures win.
            ColorDrawable color = new ColorDrawable(ContextCompat.getColor(view.getContext(), placeholderColorRes));
            b = b.placeholder(color).error(color);
        }
        // A config that is not a GlideConfigurator, null included, falls back to the loader's own
        // configurator, which may itself be null.
        GlideConfigurator c = config instanceof GlideConfigurator ? (GlideConfigurator) config : configurator;
        if (c != null) b = c.apply(b);
        b.into(view);
    }
}

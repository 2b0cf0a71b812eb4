package com.library.app.image.loader;

/** How an image request is set up (placeholder, transformations, transition). */
public interface ImageConfigurator {
}

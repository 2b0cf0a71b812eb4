/*
 * Marks a MediaInfo as a picture; it adds nothing to its parent's data.
 */
package com.library.app.wrapper.media;

import android.net.Uri;

/** A picked picture. */
public class ImageMediaInfo extends MediaInfo {
    public ImageMediaInfo(Uri uri, String name, String mimeType) {
        super(uri, name, mimeType);
    }
}

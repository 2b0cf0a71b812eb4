package com.library.app.wrapper.media;

import android.net.Uri;

import java.io.Serializable;

/** A picked photo or video: its Uri, file name and MIME type. */
public class MediaInfo implements Serializable {
    private final String uri, name, mimeType;

    public MediaInfo(Uri uri, String name, String mimeType) {
        this.uri = uri == null ? null : uri.toString();
        this.name = name;
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri == null ? null : Uri.parse(uri);
    }

    public String getName() {
        return name;
    }

    public String getMimeType() {
        return mimeType;
    }
}

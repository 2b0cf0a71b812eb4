/* Stand-in for UMeng share SDK's com.umeng.socialize.media.UMImage; `source` is the File, resource id or URL given. */
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public final Object source;

    public UMImage(Context context, File file) { source = file; }
    public UMImage(Context context, int resId) { source = resId; }
    public UMImage(Context context, String url) { source = url; }
}

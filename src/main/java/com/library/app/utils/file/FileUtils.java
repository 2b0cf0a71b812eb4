/*
 * Maps a file name to a MIME type from its last extension, lower-cased, with a fixed fallback.
 */
package com.library.app.utils.file;

import android.webkit.MimeTypeMap;

/** File helpers. */
public class FileUtils {
    /** MIME type from the file name's extension, "application/octet-stream" when unknown. */
    public static String getMimeTypeByFileName(String name) {
        // A null name or one without a dot skips the lookup; the extension is what follows the
        // last dot, so "a.tar.gz" gives "gz".
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        if (type == null && dot >= 0) {
            String ext = name.substring(dot + 1).toLowerCase();
            // Covers jpg, jpeg and png when the system table has no entry for them.
            if (ext.equals("jpg") || ext.equals("jpeg")) type = "image/jpeg";
            else if (ext.equals("png")) type = "image/png";
        }
        return type != null ? type : "application/octet-stream";
    }
}

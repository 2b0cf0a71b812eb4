/*
 * A singleton over the system DownloadManager, bound to the application context. startDownload
 * queues a request and returns its id. getDownloadStatus and getDownloadUri pass that id to
 * query() and read one column from the first row, closing the cursor in every case.
 */
package com.drabedex.app.teacher.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

/** The system DownloadManager: starts an apk download into the app's download folder and reads its state. */
public class FileDownloadManager {
    private static FileDownloadManager instance;
    private final Context context;
    private final DownloadManager downloadManager;

    private FileDownloadManager(Context context) {
        this.context = context.getApplicationContext();
        downloadManager = (DownloadManager) this.context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized FileDownloadManager getInstance(Context context) {
        // A new instance is built when none exists or a different application context is passed;
        // synchronized stops two threads from building one at the same time.
        if (instance == null || instance.context != context.getApplicationContext()) instance = new FileDownloadManager(context);
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /** @param fileName the apk is saved as fileName.apk; @return the download id */
    public long startDownload(String url, String title, String description, String fileName, int notificationVisibility) {
        // The file goes to the Downloads folder in the app's external files directory, so fileName
        // "app" is saved as app.apk. Notification visibility takes the DownloadManager.Request
        // VISIBILITY_* values.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setDescription(description)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(notificationVisibility)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName + ".apk");
        return downloadManager.enqueue(request);
    }

    /** DownloadManager.STATUS_*, -1 when the download is unknown. */
    public int getDownloadStatus(long downloadId) {
        Cursor c = query(downloadId);
        if (c == null) return -1;
        try {
            // No matching row, e.g. an id the system no longer knows, also gives -1.
            return c.moveToFirst() ? c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) : -1;
        } finally {
            c.close();
        }
    }

    /** The file Uri of the downloaded file, null when unknown. */
    public Uri getDownloadUri(long downloadId) {
        Cursor c = query(downloadId);
        if (c == null) return null;
        try {
            // The local URI column can be null, which also yields null.
            String uri = c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) : null;
            return uri == null ? null : Uri.parse(uri);
        } finally {
            c.close();
        }
    }

    private Cursor query(long downloadId) {
        return downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
    }
}

/*
 * Tracks one DownloadManager download and reports its progress to a Handler as a percentage
 * carried in the what field of empty messages. Each change notification queues run on a private
 * single-thread executor. run polls the download's row every 100 ms until the status is successful
 * or failed, or the row disappears. Once downloading is false, queued and later runs exit at once.
 */
package com.drabedex.app.teacher.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadObserver extends ContentObserver implements Runnable {

    private final Handler mHandler;
    private final DownloadManager mDownloadManager;
    private final DownloadManager.Query query;
    private final ExecutorService executor;
    /**
     * Shared by every run and never set back to true, so one observer reports one download only.
     */
    private boolean downloading = true;

    public DownloadObserver(Handler handler, Context context, long downloadId) {
        super(handler);
        mHandler = handler;
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        query = new DownloadManager.Query()
                .setFilterById(downloadId);

        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The single thread keeps polls in order; the first run loops until the end, so extra
        // notifications only queue runs that return immediately.
        executor.execute(this);
    }

    @Override
    public void run() {
        while (downloading) {
            final Cursor cursor = mDownloadManager.query(query);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    final int totalIndex = cursor
                            .getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                    final long totalBytes = cursor.getLong(totalIndex);

                    final int currentIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    final long currentBytes = cursor.getLong(currentIndex);

                    // Example: 3,500,000 of 7,000,000 bytes gives 100 * 3,500,000 / 7,000,000 =
                    // 50; multiplying in long before dividing keeps the fraction from truncating
                    // to 0.
                    final int progress = (int) (100 * (long) currentBytes / totalBytes);

                    // Each percentage reaches the Handler after a 100 ms delay.
                    mHandler.sendEmptyMessageDelayed(progress, 100);

                    final int statusIndex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS);
                    final int status = cursor.getInt(statusIndex);

                    if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                        downloading = false;
                    }
                } else {
                    // No row for the id, for example after it was removed, also ends the loop.
                    downloading = false;
                }
                cursor.close();
            }

            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}

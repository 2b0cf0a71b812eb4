/*
 * Downloads an APK through the system DownloadManager, shows a horizontal progress dialog while it
 * runs, and installs a finished download once it proves newer than the running app. download uses
 * the id saved in default SharedPreferences to decide whether to install, restart or leave a
 * download alone. start queues the download, registers a DownloadObserver that posts percentages
 * to the static Handler, and opens the dialog. All state sits in static fields shared by these
 * methods, so a new download overwrites the previous id, observer and dialog. startInstall reads
 * the static downloadId and downloadManager, so download must have run first in the process.
 */
package com.drabedex.app.teacher.download;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.library.app.wrapper.apk.ApkInstaller;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utils.ActivityUtilsKt;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;

public class DownLoadApk {
    public static final String TAG = "DownLoadApk";
    /**
     * Id of the current download, or -1 when none is known; loaded from preferences in download,
     * replaced in start, and read by queryDownloadedApk.
     */
    private static long downloadId;
    private static DownloadObserver mDownloadObserver;
    /**
     * System DownloadManager taken from FileDownloadManager in download; queryDownloadedApk
     * queries through it.
     */
    private static DownloadManager downloadManager;
    /**
     * Created anew by progressDialog on every start and updated only through mHandler.
     */
    private static ProgressDialog mProgress;
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class;
     * msg.what is not a message code but a percentage from 0 to 100 sent by DownloadObserver.
     */
    private static final Handler mHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "handleMessage: " + msg.what +"%");
            mProgress.setProgress(msg.what);

            // Exactly 100 means every byte has arrived, for example 7,000,000 of 7,000,000, and
            // only then is the non-cancelable dialog closed.
            if (msg.what ==100){
                mProgress.dismiss();
            }
        }
    };

    /**
     * Example: a saved id with STATUS_SUCCESSFUL and an APK of versionCode 12 against an installed
     * 11 passes compare and installs without downloading again; at 11 against 11 the old entry is
     * removed and a fresh download starts. STATUS_FAILED restarts, other statuses leave the
     * running download alone, and no saved id starts a new one.
     */
    public static void download(Context context, String url, String title, String description, int notificationVisibility) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        downloadManager = FileDownloadManager.getInstance(context).getDownloadManager();
        downloadId = sharedPreferences.getLong(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        if (downloadId != -1L) {
            // This local FileDownloadManager hides the static DownloadManager field of the same
            // name inside this block.
            FileDownloadManager downloadManager = FileDownloadManager.getInstance(context);
            int status = downloadManager.getDownloadStatus(downloadId);
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                Uri uri = downloadManager.getDownloadUri(downloadId);
                // A null URI skips the version check and falls through to a new download.
                if (uri != null) {
                    if (compare(getApkInfo(context, uri.getPath()), context)) {
                        startInstall(context, uri);
                        return;
                    } else {
                        // DownloadManager.remove drops the record and deletes its file, so the
                        // stale APK is gone before the new download starts.
                        downloadManager.getDownloadManager().remove(downloadId);
                    }
                }
                start(context, url, title, description, notificationVisibility);
            } else if (status == DownloadManager.STATUS_FAILED) {
                start(context, url, title, description, notificationVisibility);
            } else {
                // Pending, running or paused: nothing is restarted and no dialog is opened.
                Log.d(TAG, "apk is already downloading");
            }
        } else {
            start(context, url, title, description, notificationVisibility);
        }
    }

    /**
     * Queues the download through FileDownloadManager with a fixed in-progress text as one of its
     * labels, and stores the returned id before the observer is built with it.
     */
    private static void start(final Context context, String url, String title, String description, int notificationVisibility) {
        downloadId = FileDownloadManager.getInstance(context).startDownload(url, title, "正在下载...",  description, notificationVisibility);

        mDownloadObserver = new DownloadObserver(mHandler, context, downloadId);
        // The observer watches the whole downloads provider including descendants, so a change to
        // any download wakes it; it narrows to this id through its own query.
        context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/"),true,mDownloadObserver);

        progressDialog(context);

        // commit writes synchronously, so the id is already stored when start returns and the next
        // download call can find it.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId).commit();
        Log.d(TAG, "apk start download " + downloadId);
    }

    /**
     * Installs the file that queryDownloadedApk finds for the static downloadId: its local URI
     * string is turned into a path, adapted by Storage.compatUri and passed to ApkInstaller. When
     * no successful row exists nothing happens, and any exception shows a short failure toast.
     */
    public static void startInstall(Context context, Uri uri) {
        try {
            String apk_file = queryDownloadedApk();
            if (apk_file != null) {
                ApkInstaller.install(context, Storage.compatUri(Uri.parse(apk_file).getPath()).value());
            }

        } catch (Exception e) {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A max of 100 lets the Handler's percentage be used as is; back presses and outside taps
     * cannot close the dialog, and the negative button only shows a toast while the download keeps
     * running.
     */
    private static void progressDialog(final Context mContext){
        mProgress = new ProgressDialog(mContext);

        mProgress.setIcon(R.drawable.ic_app_logo);
        mProgress.setTitle("正在更新...");
        mProgress.setMax(100);
        mProgress.setProgress(0);
        mProgress.setCancelable(false);

        //ProgressDialog.STYLE_HORIZONTAL  长条形进度条
        mProgress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        mProgress.setButton2("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(mContext, "取消", Toast.LENGTH_SHORT).show();
            }
        });

        ActivityUtilsKt.fixShow(mProgress);
    }

    /**
     * Returns the local URI string of downloadId only when its row has STATUS_SUCCESSFUL and a
     * non-empty COLUMN_LOCAL_URI; otherwise it returns null, also when no id is set.
     */
    private static String queryDownloadedApk() {
        String local_file = null;
        if (downloadId != -1L) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cur = downloadManager.query(query);
            if (cur != null) {
                if (cur.moveToFirst()) {
                    String uriString = cur.getString(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));

                    Log.e(TAG, "queryDownloadedApk:  文件总大小:" +cur.getInt(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)) + " 已经下载:"+cur.getInt(cur.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)));

                    if (!TextUtils.isEmpty(uriString)) {
                        local_file = uriString;
                    }
                }
                // Closed whether or not a row was found.
                cur.close();
            }
        }

        return local_file;
    }

    /**
     * PackageManager returns null when the file cannot be parsed as a package; compare treats that
     * as not newer.
     */
    private static PackageInfo getApkInfo(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(path,
                PackageManager.GET_ACTIVITIES);
    }
    /**
     * 判断当前app版本是否小于目标apk版本
     *
     * @param apkInfo apk file's packageInfo
     * @param context Context
     * @return if true, greater than current app version.  otherwise, not.
     */
    private static boolean compare(PackageInfo apkInfo, Context context) {
        // Example: an APK with this app's package and versionCode 12 against an installed 11
        // returns true; equal codes, another package name or a failed lookup all return false.
        if (apkInfo == null) {
            return false;
        }
        String localPackage = context.getPackageName();
        if (apkInfo.packageName.equals(localPackage)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(localPackage, 0);
                if (apkInfo.versionCode > packageInfo.versionCode) {
                    return true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}

/*
 * Runs each download on its own thread with one OkHttp call. The call is kept in a concurrent map
 * under its task id until it finishes, fails or is stopped, so an id can be reused afterwards.
 * Every listener callback is posted to the main looper and reads the listener field only when it
 * runs, so callbacks still queued when the listener is set to null are dropped.
 */
package com.drabedex.app.teacher.zxiaotong3.downloadWithService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabedex.app.teacher.zxiaotong3.downloadWithService.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads files into BasePath.BASIC_PATH (or a given folder) on background threads; each task reports to
 * the listener on the main thread. stopAllTask cancels every running task (onStop with isCancel true).
 */
public class DownLoadManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConcurrentHashMap<String, Call> tasks = new ConcurrentHashMap<>();
    private DownLoadListener listener;

    public DownLoadManager(Context context) {
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.listener = listener;
    }

    /** Starts a download unless one with this id runs; false when it was already running. */
    public boolean addTask(String taskID, String url, String fileName, String dirPath) {
        if (tasks.containsKey(taskID)) return false;
        final SQLDownLoadInfo info = new SQLDownLoadInfo();
        info.setTaskID(taskID);
        info.setUrl(url);
        info.setFileName(fileName);
        // With dirPath "/data/x" and fileName "a.pdf" the target is "/data/x/a.pdf"; a null
        // dirPath swaps in BasePath.BASIC_PATH.
        info.setFilePath(new File(dirPath == null ? BasePath.BASIC_PATH : dirPath, fileName).getAbsolutePath());
        final Call call = client.newCall(new Request.Builder().url(url).build());
        tasks.put(taskID, call);
        post(() -> listener.onStart(info));
        new Thread(() -> run(call, info)).start();
        return true;
    }

    private void run(Call call, SQLDownLoadInfo info) {
        File file = new File(info.getFilePath());
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new Exception("HTTP " + response.code());
            // contentLength is -1 when the server sends no length, so fileSize can be -1 while
            // downloadSize keeps counting.
            info.setFileSize(response.body().contentLength());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    info.setDownloadSize(info.getDownloadSize() + n);
                    // One progress callback is posted per read, and all of them share this info
                    // object; with 8192-byte reads a 1 MB body posts at least 128 of them.
                    post(() -> listener.onProgress(info, true));
                }
            }
            // The two-argument remove drops the entry only while it still maps to this call, so a
            // newer task started under the same id is left alone.
            tasks.remove(info.getTaskID(), call);
            post(() -> listener.onSuccess(info));
        } catch (Exception e) {
            tasks.remove(info.getTaskID(), call);
            if (call.isCanceled()) {
                // stopTask already removed the id, so the partial file is deleted unless a new
                // task with that id has started meanwhile.
                if (!tasks.containsKey(info.getTaskID())) file.delete();
                post(() -> listener.onStop(info, true));
            } else {
                post(() -> listener.onError(info));
            }
        }
    }

    private void post(Runnable r) {
        main.post(() -> {
            if (listener != null) r.run();
        });
    }

    public void stopTask(String taskID) {
        Call call = tasks.remove(taskID);
        if (call != null) call.cancel();
    }

    public void stopAllTask() {
        for (String id : tasks.keySet()) stopTask(id);
    }
}

/*
 * Downloads a list of tasks over HTTP one after another on a background thread, copying each
 * response into the task's output and then scanning it. Listeners hear on the main thread: an
 * overall RUNNING, then RUNNING and SUCCEEDED or FAILED per task, then STOPPED with the last
 * failure, if any. Build with Builder, then call start.
 */
package com.library.app.wrapper.download;

import android.os.Handler;
import android.os.Looper;

import com.library.app.wrapper.download.impl.DownloadTask;
import com.library.app.wrapper.io.BytesReader;
import com.library.app.wrapper.utils.AppContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Fetches its tasks one after another off the main thread; state changes are reported on the main thread. */
public class DownloadHelper {
    public interface TaskMapper<T> {
        DownloadTask map(int index, T item);
    }

    public interface OnTaskStateChanged {
        void onChanged(DownloadHelper helper, DownloadTask task, DownloadState state);
    }

    public interface OnStateChanged {
        void onChanged(DownloadHelper helper, DownloadState state);
    }

    /**
     * One OkHttpClient shared by every helper, so connections and threads are pooled across
     * downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The same list instance the Builder filled; getTasks returns it directly.
     */
    private final List<DownloadTask> tasks;
    private final OnTaskStateChanged onTask;
    private final OnStateChanged onState;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DownloadHelper(Builder b) {
        tasks = b.tasks;
        onTask = b.onTask;
        onState = b.onState;
    }

    public List<DownloadTask> getTasks() {
        return tasks;
    }

    public void start() {
        report(null, new DownloadState(DownloadState.RUNNING, null));
        // Each start call runs the tasks on a new thread of its own.
        new Thread(() -> {
            Throwable last = null;
            for (DownloadTask task : tasks) {
                report(task, new DownloadState(DownloadState.RUNNING, null));
                try {
                    fetch(task);
                    report(task, new DownloadState(DownloadState.SUCCEEDED, null));
                } catch (Exception e) {
                    last = e;
                    report(task, new DownloadState(DownloadState.FAILED, e));
                }
            }
            report(null, new DownloadState(DownloadState.STOPPED, last));
        }, "DownloadHelper").start();
    }

    private void fetch(DownloadTask task) throws IOException {
        try (Response r = CLIENT.newCall(new Request.Builder().url(task.getInput()).build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException, which start reports as
            // FAILED; the response is closed by try-with-resources.
            if (!r.isSuccessful() || r.body() == null) throw new IOException("HTTP " + r.code());
            BytesReader.copy(r.body().byteStream(), task.getOutput().openOutputStream(false));
        }
        // Runs only after a complete copy, using the context from AppContext.
        task.getOutput().scan(AppContext.ctx());
    }

    private void report(DownloadTask task, DownloadState state) {
        // Posting keeps listener calls on the main thread and in the order they were reported.
        main.post(() -> {
            // A null task marks an overall state: task states go to onTask, overall states to
            // onState, and a missing listener simply drops the event.
            if (task != null && onTask != null) onTask.onChanged(this, task, state);
            if (task == null && onState != null) onState.onChanged(this, state);
        });
    }

    public static class Builder {
        private final List<DownloadTask> tasks = new ArrayList<>();
        private OnTaskStateChanged onTask;
        private OnStateChanged onState;

        public Builder addTask(DownloadTask task) {
            tasks.add(task);
            return this;
        }

        public <T> Builder addTasks(List<T> items, TaskMapper<T> mapper) {
            // The mapper gets each item with its index in the list, and results are added in list
            // order.
            for (int i = 0; i < items.size(); i++) tasks.add(mapper.map(i, items.get(i)));
            return this;
        }

        public Builder onTaskStateChanged(OnTaskStateChanged l) {
            onTask = l;
            return this;
        }

        public Builder onStateChanged(OnStateChanged l) {
            onState = l;
            return this;
        }

        public DownloadHelper build() {
            return new DownloadHelper(this);
        }
    }
}

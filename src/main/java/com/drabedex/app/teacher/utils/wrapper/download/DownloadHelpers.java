/*
 * Saves images to the shared album through the library download helper. The write permission is
 * requested first, and the one-task download is built and started inside the callback handed to
 * easyApply. A toast reports success or failure.
 */
package com.drabedex.app.teacher.utils.wrapper.download;

import android.app.Activity;

import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.library.app.wrapper.download.DownloadHelper;
import com.library.app.wrapper.download.impl.DownloadTask;
import com.library.app.wrapper.toast.Toaster;

/** The app's downloads into the album. */
public class DownloadHelpers {
    public static DownloadHelper.Builder basic() {
        return new DownloadHelper.Builder();
    }

    /** Saves one AI photo to the album, saying whether it worked. */
    public static void downloadFsd(Activity activity, final String url) {
        // The output name embeds the current time, so saving the same URL twice makes two separate
        // files. The task id is fixed at 0 because this helper holds a single task.
        Permissions.target(activity).writeNewMedia().easyApply(() -> basic()
                .addTask(new DownloadTask.Builder(0).input(url).output(Storage.Public.External.Files.Album.fsdImage(0)).build())
                .onTaskStateChanged((helper, task, state) -> {
                    // Only the succeeded and failed states show a toast; any other state change
                    // passes silently.
                    if (state.isSucceeded()) Toaster.show("图片已保存到相册");
                    else if (state.isFailed()) Toaster.create("图片保存失败").error(state.latestError()).show();
                })
                .build().start());
    }
}

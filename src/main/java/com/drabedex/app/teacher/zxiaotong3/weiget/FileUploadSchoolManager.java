/*
 * Uploads a list of image files strictly one at a time through NetController.imgUploadDialog. It
 * collects the returned URLs in order and passes the whole list to the listener's complete() once
 * every file has succeeded. The size of urls doubles as the index of the next file, so each
 * success both records a result and moves the loop on by calling next() again. A response that is
 * not "200", a response with no data, or a network error shows a toast and ends the chain without
 * calling complete(). startUpload() begins the run and clears any earlier results first.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;

import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.ImgUploadResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.FileUploadManager;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Uploads school images one after another; complete() gets all their URLs. A failure stops with a toast. */
public class FileUploadSchoolManager {
    /** Whether the running upload belongs to an update (else a new school). */
    public static boolean mupdata;
    /**
     * Held until the chain ends, because every callback uses it both for the upload dialog and for
     * toasts.
     */
    private final Context context;
    private final List<File> files;
    private final FileUploadManager.UploadFileComplete listener;
    /**
     * Filled in upload order, so URL i belongs to files.get(i).
     */
    private final List<String> urls = new ArrayList<>();

    private FileUploadSchoolManager(Context context, List<File> files, FileUploadManager.UploadFileComplete listener) {
        this.context = context;
        this.files = files;
        this.listener = listener;
    }

    public static FileUploadSchoolManager instance(Context context, List<File> files, FileUploadManager.UploadFileComplete listener) {
        return new FileUploadSchoolManager(context, files, listener);
    }

    /**
     * The flag goes into a static field shared by every instance, so it reflects the last call of
     * this overload; the three-argument overload leaves it unchanged.
     */
    public static FileUploadSchoolManager instance(Context context, List<File> files, FileUploadManager.UploadFileComplete listener, boolean update) {
        mupdata = update;
        return instance(context, files, listener);
    }

    public void startUpload() {
        urls.clear();
        next();
    }

    private void next() {
        // With an empty file list this completes at once with an empty list.
        if (urls.size() >= files.size()) {
            listener.complete(urls);
            return;
        }
        // urls.size() is the position of the next file: after two successes, files.get(2) is
        // uploaded.
        NetController.imgUploadDialog(context, files.get(urls.size()), new NetLocalInterface<ImgUploadResponse>() {
            @Override
            public void netSuccess(ImgUploadResponse response) {
                // A result counts only with code "200" and non-null data; next() is then called
                // from inside the callback to start the following file.
                if ("200".equals(response.getCode()) && response.getData() != null) {
                    urls.add(response.getData());
                    next();
                } else {
                    // The chain stops here and urls keeps the earlier successes; calling
                    // startUpload() again starts over from the first file.
                    ToastUtile.showText(context, response.getMsg() != null ? response.getMsg() : "图片上传失败！");
                }
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(context, "图片上传失败！");
            }
        });
    }
}

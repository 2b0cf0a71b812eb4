package com.drabedex.app.teacher.utils.wrapper.media;

import com.library.app.wrapper.io.BytesReader;
import com.library.app.wrapper.media.MediaInfo;
import com.library.app.wrapper.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Copies picked media into the app's own files. */
public class MediaUtils {
    public interface Mapper<T> {
        File map(T info);
    }

    public interface Callback<T> {
        void call(T t);
    }

    /**
     * Copies each item to the file the mapper names, off the main thread; the new paths (in order) or the
     * error arrive on the main thread.
     */
    public static <T extends MediaInfo> void copyPublicFilesToPrivateFiles(final ArrayList<T> infos, final Mapper<T> mapper,
                                                                         Callback<List<String>> onSuccess, Callback<Throwable> onError) {
        Observable.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            for (T info : infos) {
                File dest = mapper.map(info);
                InputStream in = AppContext.ctx().getContentResolver().openInputStream(info.getUri());
                if (in == null) throw new java.io.FileNotFoundException(String.valueOf(info.getUri()));
                BytesReader.copy(in, new FileOutputStream(dest));
                paths.add(dest.getAbsolutePath());
            }
            return paths;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess::call, onError::call);
    }
}

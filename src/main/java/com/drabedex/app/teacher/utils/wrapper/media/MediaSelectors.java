/*
 * Wraps a media picker screen and the system image viewer. A factory creates a Selector that holds
 * the activity, a maximum count and optional preselected paths. start launches the picker through
 * a result fragment and converts the returned Media entries into ImageMediaInfo values. It reports
 * success, cancellation or an unusable activity through a Result. preview turns a file uri into a
 * shareable content uri before handing it to ACTION_VIEW.
 */
package com.drabedex.app.teacher.utils.wrapper.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.dmcbig.mediapicker.PickerActivity;
import com.dmcbig.mediapicker.PickerConfig;
import com.dmcbig.mediapicker.entity.Media;
import com.library.app.utils.file.FileUtils;
import com.library.app.wrapper.intent.ResultFragment;
import com.library.app.wrapper.media.ImageMediaInfo;
import com.library.app.wrapper.media.MediaInfo;
import com.library.app.wrapper.storage.CompatibleUri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Picture picking (the media picker screen) and preview. */
public class MediaSelectors {

    /**
     * A callback with one method; start reports each outcome through it.
     */
    public interface Callback<T> {
        void call(T t);
    }

    /** Outcome of a pick: succeeded with the pictures, or a message. */
    public static class Result<T> {
        /**
         * A succeeded value of true comes with data and a null msg. False comes with null data and
         * a message.
         */
        private final boolean succeeded;
        private final T data;
        private final String msg;

        Result(boolean succeeded, T data, String msg) {
            this.succeeded = succeeded;
            this.data = data;
            this.msg = msg;
        }

        public boolean isSucceeded() {
            return succeeded;
        }

        public T getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static class Selector {
        private final Activity activity;
        private final int max;
        private final List<String> selected;

        Selector(Activity activity, int max, List<String> selected) {
            this.activity = activity;
            this.max = max;
            this.selected = selected;
        }

        public void start(final Callback<Result<List<ImageMediaInfo>>> callback) {
            // The result fragment needs a FragmentActivity. Any other activity, null included,
            // fails at once with a message and no picker opens.
            if (!(activity instanceof FragmentActivity)) {
                callback.call(new Result<>(false, null, "无法打开相册"));
                return;
            }
            ArrayList<Media> defaults = new ArrayList<>();
            if (selected != null) {
                // Preselected paths are wrapped as Media so the picker shows them as chosen. Only
                // the path and the file name come from the input; the other constructor arguments
                // are fixed constants.
                for (String p : selected) defaults.add(new Media(p, new File(p).getName(), 0, 1, 0, 0, null));
            }
            Intent intent = new Intent(activity, PickerActivity.class)
                    .putExtra(PickerConfig.SELECT_MODE, PickerConfig.PICKER_IMAGE)
                    .putExtra(PickerConfig.MAX_SELECT_COUNT, max)
                    .putParcelableArrayListExtra(PickerConfig.DEFAULT_SELECTED_LIST, defaults);
            ResultFragment.start((FragmentActivity) activity, intent, (resultCode, data) -> {
                // A result code other than the picker's, or a missing intent, counts as a cancel.
                // An intent without the result list also yields null and takes the same path.
                ArrayList<Media> picked = resultCode == PickerConfig.RESULT_CODE && data != null
                        ? data.<Media>getParcelableArrayListExtra(PickerConfig.EXTRA_RESULT) : null;
                if (picked == null) {
                    callback.call(new Result<>(false, null, "已取消"));
                    return;
                }
                List<ImageMediaInfo> list = new ArrayList<>();
                for (Media m : picked) {
                    // Caps the list at max even if the picker returned more, so max 3 with 5
                    // picked keeps the first 3. With max 0 or less the list stays empty but still
                    // counts as a success.
                    if (list.size() >= max) break;
                    // Falls back to the file name of the path when the entry has no name. The MIME
                    // type is then looked up from that name.
                    String name = m.name != null ? m.name : new File(m.path).getName();
                    // The uris built here are file uris; preview converts such uris before handing
                    // them to another app.
                    list.add(new ImageMediaInfo(Uri.fromFile(new File(m.path)), name, FileUtils.getMimeTypeByFileName(name)));
                }
                callback.call(new Result<>(true, list, null));
            });
        }

        /** Picks one picture and hands it over; nothing happens when the pick is cancelled. */
        public void useFirst(final Callback<ImageMediaInfo> callback) {
            start(r -> {
                // Cancels, failures and empty successes are dropped without a call, so the
                // callback only ever receives a first picture.
                if (r.isSucceeded() && r.getData() != null && !r.getData().isEmpty()) callback.call(r.getData().get(0));
            });
        }
    }

    /**
     * A single pick is just a Selector with max 1 and nothing preselected.
     */
    public static Selector singleImage(Activity activity) {
        return new Selector(activity, 1, null);
    }

    public static Selector multiImage(Activity activity, int max) {
        return new Selector(activity, max, null);
    }

    /** @param selected paths of the pictures already chosen */
    public static Selector multiImage(Activity activity, int max, List<String> selected) {
        return new Selector(activity, max, selected);
    }

    /** Shows the picture at position in the system viewer. */
    public static void preview(Activity activity, List<? extends MediaInfo> images, int position) {
        // A null list or a position out of range is ignored rather than thrown.
        if (images == null || position < 0 || position >= images.size()) return;
        MediaInfo info = images.get(position);
        // The read grant lets the viewer open the content uri that toContentUri produced.
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(toContentUri(activity, info.getUri()), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Hands a file uri out through the app's FileProvider, so another app may open it. */
    private static Uri toContentUri(Activity activity, Uri uri) {
        // A null uri, or any scheme other than file such as a content uri, is returned unchanged.
        if (uri == null || !"file".equals(uri.getScheme())) return uri;
        return new CompatibleUri(activity, new File(uri.getPath())).value();
    }
}

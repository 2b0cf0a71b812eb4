/*
 * Catalogues the app's file locations and returns them as library wrapper objects rather than raw
 * paths. Private locations resolve to the app's external cache or files folder at call time,
 * falling back to internal storage when the external one is unavailable, then add a fixed
 * subfolder and name. Some names are fixed, so repeated calls name the same file. Others are made
 * distinct with a UUID or a timestamp. Public locations sit in an app subfolder of the shared
 * Pictures directory. compatUri wraps a file together with the application context.
 */
package com.drabedex.app.teacher.utils.wrapper.storage;

import android.content.Context;
import android.os.Environment;

import com.library.app.wrapper.storage.CompatibleUri;
import com.library.app.wrapper.storage.PrivateDir;
import com.library.app.wrapper.storage.PrivateFile;
import com.library.app.wrapper.storage.PublicFile;
import com.library.app.wrapper.utils.AppContext;

import java.io.File;
import java.util.UUID;

/**
 * Where the app keeps its files. Private: the app's external cache and files folders (internal ones when there is
 * no external storage). Public: the shared Pictures/drabedex album.
 */
public final class Storage {

    /**
     * Uses the application context, so the caller needs no activity.
     */
    public static CompatibleUri compatUri(File file) {
        return new CompatibleUri(AppContext.ctx(), file);
    }

    public static CompatibleUri compatUri(String path) {
        return compatUri(new File(path));
    }

    public static final class Private {
        public static final class External {
            static File cacheDir() {
                Context c = AppContext.ctx();
                // The folder is looked up on every call rather than cached. getExternalCacheDir
                // returns null when external storage is unavailable, and then the internal cache
                // is used.
                return c.getExternalCacheDir() != null ? c.getExternalCacheDir() : c.getCacheDir();
            }

            static File filesDir() {
                Context c = AppContext.ctx();
                // Works like cacheDir, falling back to the internal files folder when the external
                // one is null.
                return c.getExternalFilesDir(null) != null ? c.getExternalFilesDir(null) : c.getFilesDir();
            }

            public static final class Cache {
                private static PrivateFile of(String dir, String name) {
                    // The name is nested under the cache folder's dir subfolder: of("temp",
                    // "a.jpg") gives <cache>/temp/a.jpg.
                    return new PrivateFile(new File(new File(cacheDir(), dir), name));
                }

                public static PrivateFile activityCoverImageSrc() {
                    return of("activity", "cover_src.jpg");
                }

                public static PrivateFile activityCoverImageCompressed() {
                    return of("activity", "cover_compressed.jpg");
                }

                public static PrivateFile tempPhoto(String name) {
                    return of("temp", name);
                }

                public static PrivateFile studentCover() {
                    return of("student", "cover.jpg");
                }

                public static PrivateFile studentImage(String name) {
                    return of("student", name);
                }

                public static PrivateFile schoolImages(String name) {
                    return of("school_images", name);
                }

                /** A new file name, .png or .jpg. */
                public static PrivateFile schoolImages(boolean isPng) {
                    // A random UUID makes each call a new name, such as <uuid>.png when isPng is
                    // true. The file lands in the school_images folder that Dirs.schoolImages also
                    // points at.
                    return schoolImages(UUID.randomUUID() + (isPng ? ".png" : ".jpg"));
                }

                public static PrivateFile affirmLogo(int index) {
                    // An index of 2 gives affirm/logo2.jpg; the same index always names the same
                    // file.
                    return of("affirm", "logo" + index + ".jpg");
                }
            }

            public static final class Files {
                private static PrivateFile of(String dir, String name) {
                    return new PrivateFile(new File(new File(filesDir(), dir), name));
                }

                public static PrivateFile umengShareTempImage(boolean png) {
                    // The flag only picks the extension; both names share the share folder under
                    // the files directory.
                    return of("share", png ? "share_temp.png" : "share_temp.jpg");
                }

                public static PrivateFile userAvatar(long userId) {
                    // Each user id gets one avatar name: id 42 gives avatar/avatar_42.jpg.
                    return of("avatar", "avatar_" + userId + ".jpg");
                }

                public static PrivateFile advertisement() {
                    return of("advertisement", "open_screen.jpg");
                }
            }

            /**
             * These folder handles share cacheDir with Cache. tempCache and schoolImages are the
             * parent folders of Cache.tempPhoto and Cache.schoolImages.
             */
            public static final class Dirs {
                public static PrivateDir sandboxImages() {
                    return new PrivateDir(new File(cacheDir(), "sandbox_images"));
                }

                public static PrivateDir uCropOutput() {
                    return new PrivateDir(new File(cacheDir(), "ucrop"));
                }

                public static PrivateDir tempCache() {
                    return new PrivateDir(new File(cacheDir(), "temp"));
                }

                public static PrivateDir schoolImages() {
                    return new PrivateDir(new File(cacheDir(), "school_images"));
                }
            }
        }
    }

    public static final class Public {
        public static final class External {
            public static final class Files {
                public static final class Album {
                    private static PublicFile of(String name) {
                        // The album folder is resolved on every call under the shared Pictures
                        // directory, and every Album file sits directly inside it.
                        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "drabedex");
                        return new PublicFile(new File(dir, name));
                    }

                    public static PublicFile drabedexQR() {
                        return of("drabedexQR.jpg");
                    }

                    public static PublicFile activityQinZiQrCode() {
                        return of("小童亲子公众号.jpg");
                    }

                    public static PublicFile dalbeNorWx() {
                        return of("dalbenor_wx.jpg");
                    }

                    public static PublicFile poster(int index) {
                        // The index plus the current millisecond time keeps names apart: poster(1)
                        // gives poster_1_<millis>.png.
                        return of("poster_" + index + "_" + System.currentTimeMillis() + ".png");
                    }

                    public static PublicFile fsdImage(int index) {
                        return of("fsd_" + index + "_" + System.currentTimeMillis() + ".jpg");
                    }

                    public static PublicFile newUuidImage() {
                        // A random UUID gives each call a new .jpg name in the album.
                        return of(UUID.randomUUID() + ".jpg");
                    }

                    public static PublicFile aiCameraPhoto(String name) {
                        // The name is used as given, so the caller decides both uniqueness and
                        // extension.
                        return of(name);
                    }
                }
            }
        }
    }
}

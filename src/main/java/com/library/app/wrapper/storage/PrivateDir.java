package com.library.app.wrapper.storage;

import java.io.File;

/** A folder in the app's own storage. */
public class PrivateDir {
    private final File dir;

    public PrivateDir(File dir) {
        this.dir = dir;
    }

    public File get() {
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes everything in the folder. */
    public void clear() {
        delete(dir, false);
    }

    private static void delete(File f, boolean self) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) delete(c, true);
        if (self) f.delete();
    }
}

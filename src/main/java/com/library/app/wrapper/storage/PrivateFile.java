package com.library.app.wrapper.storage;

import java.io.File;

/** A file in the app's own storage; get() makes its folder and gives the File. */
public class PrivateFile {
    private final File file;

    public PrivateFile(File file) {
        this.file = file;
    }

    public File get() {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        return file;
    }
}

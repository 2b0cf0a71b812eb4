package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import com.library.app.wrapper.media.ImageMediaInfo;

/**
 * A side photo of a student: media = the album picture it came from (null for camera or server
 * photos), currentPath = the file or address used. Both null = the "add" tile.
 */
public class AiStudentPhotoBean {
    private ImageMediaInfo media;
    private String currentPath;

    public AiStudentPhotoBean(ImageMediaInfo media, String currentPath) {
        this.media = media;
        this.currentPath = currentPath;
    }

    public ImageMediaInfo getMedia() { return media; }
    public String getCurrentPath() { return currentPath; }

    /** The album picture's address, null when not from the album. */
    public String getOriginalPath() { return media == null ? null : String.valueOf(media.getUri()); }
}

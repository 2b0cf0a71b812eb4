/* Stand-in for dmcbig MediaPicker's com.dmcbig.mediapicker.entity.Media (a picked photo or video; mediaType 1 image, 3 video). */
package com.dmcbig.mediapicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    public String path, name, parentDir;
    public long time, size;
    public int mediaType, id;

    public Media(String path, String name, long time, int mediaType, long size, int id, String parentDir) {
        this.path = path; this.name = name; this.time = time; this.mediaType = mediaType;
        this.size = size; this.id = id; this.parentDir = parentDir;
    }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel d, int flags) {
        d.writeString(path); d.writeString(name); d.writeLong(time); d.writeInt(mediaType);
        d.writeLong(size); d.writeInt(id); d.writeString(parentDir);
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        public Media createFromParcel(Parcel in) {
            return new Media(in.readString(), in.readString(), in.readLong(), in.readInt(), in.readLong(), in.readInt(), in.readString());
        }
        public Media[] newArray(int size) { return new Media[size]; }
    };
}

/*
 * Carries a class id and name between Android screens as a Parcelable: writeToParcel flattens the
 * id, then the name, and CREATOR rebuilds an instance by reading them back in that same order.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A class, as the attendance and safety screens are handed it. */
public class SafeClassEntity implements Parcelable {
    private int classId;
    private String className;

    public SafeClassEntity(int classId, String className) {
        this.classId = classId;
        this.className = className;
    }

    public int getClassId() { return classId; }
    public String getClassName() { return className; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // createFromParcel reads the int first and the string second, so reordering only one side
        // would scramble the fields.
        dest.writeInt(classId);
        dest.writeString(className);
    }

    public static final Creator<SafeClassEntity> CREATOR = new Creator<SafeClassEntity>() {
        @Override
        public SafeClassEntity createFromParcel(Parcel in) { return new SafeClassEntity(in.readInt(), in.readString()); }

        @Override
        public SafeClassEntity[] newArray(int size) { return new SafeClassEntity[size]; }
    };
}

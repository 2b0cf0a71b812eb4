/*
 * Parcelable option for notifying parents of an absent child, carrying a mode, a title and a time;
 * only the time can change after construction.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** A way to notify parents of a child not arrived: resouceId 1 = automatic, 0 = manual; tvTime "yyyy-MM-dd HH:mm:ss". */
public class UnArriveSchoolNoticeTypeEntity implements Parcelable {
    private int resouceId;
    private String title, tvTime;

    public UnArriveSchoolNoticeTypeEntity(int resouceId, String title, String tvTime) {
        this.resouceId = resouceId;
        this.title = title;
        this.tvTime = tvTime;
    }

    public int getResouceId() { return resouceId; }
    public String getTitle() { return title; }
    public String getTvTime() { return tvTime; }
    /**
     * This is the only setter, so the time chosen for a mode can be updated in place while the
     * mode and the title stay fixed.
     */
    public void setTvTime(String tvTime) { this.tvTime = tvTime; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as int, string, string, and createFromParcel reads them back in
        // that order into the constructor, so a new field must be added on both sides at the same
        // position.
        dest.writeInt(resouceId);
        dest.writeString(title);
        dest.writeString(tvTime);
    }

    public static final Creator<UnArriveSchoolNoticeTypeEntity> CREATOR = new Creator<UnArriveSchoolNoticeTypeEntity>() {
        @Override
        public UnArriveSchoolNoticeTypeEntity createFromParcel(Parcel in) {
            return new UnArriveSchoolNoticeTypeEntity(in.readInt(), in.readString(), in.readString());
        }

        @Override
        public UnArriveSchoolNoticeTypeEntity[] newArray(int size) { return new UnArriveSchoolNoticeTypeEntity[size]; }
    };
}

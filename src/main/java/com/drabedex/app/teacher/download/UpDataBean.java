package com.drabedex.app.teacher.download;

/** The server's newest app version: versionCode, its notes contentVN, the apk appUrl, isUpdate 1 = forced. */
public class UpDataBean {
    private int versionCode;
    private String contentVN;
    private String appUrl;
    private int isUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public String getContentVN() {
        return contentVN;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getIsUpdate() {
        return isUpdate;
    }
}

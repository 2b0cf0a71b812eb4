package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** A picked photo/video of a show-off post and whether it is uploading. */
public class AddListbean implements Serializable {
    private String path;
    private boolean isprogress;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isIsprogress() { return isprogress; }
    public void setIsprogress(boolean isprogress) { this.isprogress = isprogress; }
}

package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.ArrayList;
import java.util.List;

/** The "best moment" of an observation record: the teacher's comment and its photos. */
public class BestCommentEntity {
    private String comments;
    private List<PushEntity> imgList = new ArrayList<>();

    public String getComments() { return comments; }
    public void setComments(String comments) { this.comments = comments; }
    public List<PushEntity> getImgList() { return imgList; }
    public void setImgList(List<PushEntity> imgList) { this.imgList = imgList; }
}

package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** Where a face is in a picture, in pixels (the JSON of a photo's face box). */
public class FaceBoxEntity {
    private float left, top, width, height;

    public float getLeft() { return left; }
    public float getTop() { return top; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}

/*
 * Holds one recognised child photo and hands its picture address, face box JSON and size to
 * FaceImageUtils through the FaceBoxProvider methods. The copy constructor gives a separate object
 * with the same values. HasBeenSentEntity reuses all of these fields as a subclass.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import com.drabedex.app.teacher.utils.image.FaceImageUtils;

import java.io.Serializable;

/**
 * A recognised photo of a child: its picture, the face box (JSON) and picture size (for face-centred crops),
 * the emotion found, and isChoose when picked for a push. A blank one is an empty cell.
 */
public class PushEntity implements Serializable, FaceImageUtils.FaceBoxProvider {
    private int id;
    private int emotion;
    /**
     * The pick state travels with the photo when it is serialized or copied.
     */
    private boolean isChoose;
    private String faceId;
    private String faceBox;
    /**
     * Width and height are strings, matching the String return types of the FaceBoxProvider
     * methods; nothing here parses them.
     */
    private String imageWidth;
    private String imageHeight;
    private String imgUrl;
    private String className;
    private String imgTime;

    public PushEntity() { }

    /**
     * Copies all ten fields one by one, so a field added to this class must also be added here or
     * copies will lose it. Since the fields are ints, a boolean and strings, the copy shares no
     * mutable state with the original.
     */
    public PushEntity(PushEntity e) {
        id = e.id; emotion = e.emotion; isChoose = e.isChoose; faceId = e.faceId; faceBox = e.faceBox;
        imageWidth = e.imageWidth; imageHeight = e.imageHeight; imgUrl = e.imgUrl; className = e.className; imgTime = e.imgTime;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getEmotion() { return emotion; }
    public void setEmotion(int emotion) { this.emotion = emotion; }
    public boolean isChoose() { return isChoose; }
    public void setChoose(boolean choose) { isChoose = choose; }
    public String getFaceId() { return faceId; }
    public void setFaceId(String faceId) { this.faceId = faceId; }
    public String getFaceBox() { return faceBox; }
    public void setFaceBox(String faceBox) { this.faceBox = faceBox; }
    public String getImageWidth() { return imageWidth; }
    public void setImageWidth(String imageWidth) { this.imageWidth = imageWidth; }
    public String getImageHeight() { return imageHeight; }
    public void setImageHeight(String imageHeight) { this.imageHeight = imageHeight; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
    public String getImgTime() { return imgTime; }
    public void setImgTime(String imgTime) { this.imgTime = imgTime; }

    /**
     * The four overrides return imgUrl, faceBox, imageWidth and imageHeight unchanged, so
     * face-centred crops use exactly the values set above.
     */
    @Override
    public String getFaceImageUrl() { return imgUrl; }
    @Override
    public String getFaceImageBoxJson() { return faceBox; }
    @Override
    public String getFaceImageWidth() { return imageWidth; }
    @Override
    public String getFaceImageHeight() { return imageHeight; }
}

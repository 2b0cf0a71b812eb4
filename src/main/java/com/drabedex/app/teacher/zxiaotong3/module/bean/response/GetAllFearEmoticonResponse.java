/*
 * Read-only response for one page of face photos: the page number, the page count and the photo
 * entries.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** A page of a child's safety-alert (fear) face photos. */
public class GetAllFearEmoticonResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int currentPage, totalPage;
        private List<ListBean> list;

        public int getCurrentPage() { return currentPage; }
        public int getTotalPage() { return totalPage; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            /**
             * An int code for the detected emotion; its values are not defined in this class.
             */
            private int emotion;
            /**
             * The box and image sizes arrive as strings, so they must be parsed to numbers before
             * the face box can be scaled onto the photo; the layout of faceBox is not defined
             * here.
             */
            private String faceId, faceBox, imageHeight, imageWidth, imgUrl, className, imgTime;

            public int getEmotion() { return emotion; }
            public String getFaceId() { return faceId; }
            public String getFaceBox() { return faceBox; }
            public String getImageHeight() { return imageHeight; }
            public String getImageWidth() { return imageWidth; }
            public String getImgUrl() { return imgUrl; }
            public String getClassName() { return className; }
            public String getImgTime() { return imgTime; }
        }
    }
}

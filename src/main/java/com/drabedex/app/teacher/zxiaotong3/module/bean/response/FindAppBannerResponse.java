/*
 * Read-only response holding the open-screen advert: a large and a small image, where a tap leads,
 * how often it runs and whether it is on.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/**
 * The open-screen advert. bannerAttribute 1 = web page (bannerUrl = its address), 2 = a main tab (bannerUrl = "1".."3");
 * runningType 1 = once a day; bannerStatus 0 / 2 = off.
 */
public class FindAppBannerResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private int id;
        private String bannerUrl;
        private int bannerAttribute;
        private int runningType;
        private String bannerImg;
        private String bannerImgSmall;
        /**
         * A boxed Integer, unlike the int fields, so it may be null; unboxing a null to compare it
         * with 0 or 2 throws a NullPointerException, so check for null first.
         */
        private Integer bannerStatus;

        public int getId() { return id; }
        public String getBannerUrl() { return bannerUrl; }
        public int getBannerAttribute() { return bannerAttribute; }
        public int getRunningType() { return runningType; }
        public String getBannerImg() { return bannerImg; }
        public String getBannerImgSmall() { return bannerImgSmall; }
        public Integer getBannerStatus() { return bannerStatus; }
    }
}

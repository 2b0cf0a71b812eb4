/*
 * Holds the home-page advert reply as parsed from JSON; its fields are only read, through getters.
 */
package com.drabedex.app.teacher.bean;

import java.util.List;

/** The home-page advert popup: hpId, isShow ("1" = once per new id, "2" = every time) and its pictures. */
public class AdInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int hpId;
        /**
         * Kept as a raw string, so callers compare it with "1" or "2" as text rather than as
         * numbers.
         */
        private String isShow;
        private List<HomePageImgsBean> homePageImgs;

        public int getHpId() {
            return hpId;
        }

        public String getIsShow() {
            return isShow;
        }

        public List<HomePageImgsBean> getHomePageImgs() {
            return homePageImgs;
        }

        public static class HomePageImgsBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}

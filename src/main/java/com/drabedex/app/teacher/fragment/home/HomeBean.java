/*
 * Response bean for the home banners: data holds a list of banner entries, each with an id,
 * picture, link and title, read through getters only.
 */
package com.drabedex.app.teacher.fragment.home;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/** The home banners. data.abroad = the banner pictures, each opening its url. */
public class HomeBean extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Starts as an empty list, so a DataBean built without this field returns an empty list
         * rather than null.
         */
        private List<AbroadBean> abroad = new ArrayList<>();

        public List<AbroadBean> getAbroad() { return abroad; }

        public static class AbroadBean {
            private int id;
            private String image;
            private String url;
            private String title;

            public int getId() { return id; }
            public String getImage() { return image; }
            public String getUrl() { return url; }
            public String getTitle() { return title; }
        }
    }
}

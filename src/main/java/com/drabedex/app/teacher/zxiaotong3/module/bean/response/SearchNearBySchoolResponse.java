/*
 * Lists institutions near a place, each with id, name, picture, address and distance, for showing
 * as a list.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** Institutions near a place: data is the list, nearest first. */
public class SearchNearBySchoolResponse extends BaseResponse {
    /**
     * Null unless set. Iterating an unset response needs a null check.
     */
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int mySchoolId;
        /**
         * distance is kept as a String exactly as given, so it can be shown directly. Comparing or
         * sorting by it needs parsing first.
         */
        private String mySchoolName, mySchoolImage1, mySchoolAddress, distance;

        public int getMySchoolId() { return mySchoolId; }
        public String getMySchoolName() { return mySchoolName; }
        public String getMySchoolImage1() { return mySchoolImage1; }
        public String getMySchoolAddress() { return mySchoolAddress; }
        public String getDistance() { return distance; }
    }
}

/*
 * Holds one member's profile for display, read-only apart from the data setter on the wrapper.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** One member of an institution: name, picture, phone, institution name and user id. */
public class QueryMemberDetailsResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean {
        /**
         * userId is a long, wider than the int ids in the other responses here, and it defaults to
         * 0 when unset. The four strings default to null.
         */
        private long userId;
        private String userName, userHeadImg, userPhone, mySchoolName;

        public long getUserId() { return userId; }
        public String getUserName() { return userName; }
        public String getUserHeadImg() { return userHeadImg; }
        public String getUserPhone() { return userPhone; }
        public String getMySchoolName() { return mySchoolName; }
    }
}

/*
 * Gson target for the profile answer; its nested SuccessBean is also what MyInfoActivity receives
 * as JSON in its extra.
 */
package com.drabedex.app.teacher.my.bean;

/** The profile answer of Urls.MY_INFO: msg "200" = ok, "316" = signed out elsewhere. */
public class MyInfoBean {
    private String msg;
    private SuccessBean success;

    public String getMsg() {
        return msg;
    }

    public SuccessBean getSuccess() {
        return success;
    }

    /**
     * messageCount is an Integer, so it stays null when the key is missing; vsername is filled
     * only from a JSON key spelled exactly that way.
     */
    public static class SuccessBean {
        private Integer messageCount;
        private String userImage;
        private String userName;
        private String vsername;
        private String mobile;

        public Integer getMessageCount() {
            return messageCount;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public String getVsername() {
            return vsername;
        }

        public String getMobile() {
            return mobile;
        }
    }
}

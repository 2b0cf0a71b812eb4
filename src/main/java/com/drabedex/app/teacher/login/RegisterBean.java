/*
 * Gson target for a sign-in answer, read by LoginRequests.signIn, which takes the user's fields
 * from the nested SuccessBean.
 */
package com.drabedex.app.teacher.login;

/** A sign-in (or sign-up) answer: msg "200" and the user in success. */
public class RegisterBean {
    private String msg;
    private SuccessBean success;

    public String getMsg() {
        return msg;
    }

    public SuccessBean getSuccess() {
        return success;
    }

    /**
     * Gson fills the fields by matching JSON keys; a missing userId or messageCount stays 0.
     */
    public static class SuccessBean {
        private long userId;
        private String userName;
        private String mobile;
        private String token;
        private int messageCount;

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getToken() {
            return token;
        }

        public int getMessageCount() {
            return messageCount;
        }
    }
}

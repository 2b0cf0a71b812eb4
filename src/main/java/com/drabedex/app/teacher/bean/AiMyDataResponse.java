/*
 * Holds a parsed reply with a status code, a message and the user's admin level.
 */
package com.drabedex.app.teacher.bean;

/** Urls.AIMYDATA: the user's AI admin level (null = none, 0, 1). */
public class AiMyDataResponse {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed, so a missing level stays null instead of defaulting to 0.
         */
        private Integer adminLevel;

        public Integer getAdminLevel() {
            return adminLevel;
        }
    }
}

/*
 * Holds the first API's endpoint URLs as public static strings. Each is the base address
 * DRABEDEX_BASE_URL followed by a fixed path. refresh() writes every field, and the static block
 * calls it once when the class is first used. Calling it again after the base changes reassigns
 * them all.
 */
package com.drabedex.app.teacher.http;

/**
 * Server addresses of the first API.
 * Each address is built from a BaseUrls field, its path named after the constant. The fields are set when the
 * class loads; refresh() rebuilds them after BaseUrls has been changed.
 */
public class Urls {
    /**
     * These fields are not final, so refresh() can replace them. Callers should read the field
     * when they send a request, because a copy kept in another variable still holds the old
     * address.
     */
    public static String AIMYDATA, HEAR_COMMENT, HEAR_LIST_BY_SEARCH, HEAR_SEND_COMMENT, LOGIN, MY_INFO, POST_SHAKE_ACTIVITY_MODIFICATION, READ_LIST_BY_SEARCH, READ_RHOME, READ_TYPE, THIRD_LOGIN, VERSION_CODE_APK, VIDEO_LIST_BY_SEARCH;
    public static String SEND_BIND_PHONE_CODE, BIND_PHONE, CHANGE_PHONE, CHANGE_PASSWORD, MESSAGE_LIST;
    /**
     * These are the code and password endpoints used by the login, register and forgot-password
     * screens.
     */
    public static String SEND_LOGIN_CODE, CODE_LOGIN, SEND_REGISTER_CODE, REGISTER, SEND_FORGET_CODE, FORGET_PASSWORD;

    /**
     * These are the detail and list endpoints, such as HEAR_DETAIL for HearDetailActivity and
     * PREVIOUS_COURSE and STUDY_RECOMMEND for the study tabs.
     */
    public static String COMMODITY_SITE, READ_DETAIL, READ_COMMENT, READ_SEND_COMMENT, READ_ZAN, HEAR_DETAIL, VIDEO_LIST, VIDEO_PLAY, CLASSROOM_LIST, PREVIOUS_COURSE, STUDY_RECOMMEND;

    static {
        // This runs once, when the class is initialised, and reads the base address as it is at
        // that moment.
        refresh();
    }

    /**
     * Rebuilds every field from the current base address. Example: with a base of "X", LOGIN
     * becomes "X/login". The method does not change the base itself.
     */
    public static void refresh() {
        AIMYDATA = BaseUrls.DRABEDEX_BASE_URL + "/aimydata";
        HEAR_COMMENT = BaseUrls.DRABEDEX_BASE_URL + "/hear_comment";
        HEAR_LIST_BY_SEARCH = BaseUrls.DRABEDEX_BASE_URL + "/hear_list_by_search";
        HEAR_SEND_COMMENT = BaseUrls.DRABEDEX_BASE_URL + "/hear_send_comment";
        LOGIN = BaseUrls.DRABEDEX_BASE_URL + "/login";
        MY_INFO = BaseUrls.DRABEDEX_BASE_URL + "/my_info";
        POST_SHAKE_ACTIVITY_MODIFICATION = BaseUrls.DRABEDEX_BASE_URL + "/post_shake_activity_modification";
        READ_LIST_BY_SEARCH = BaseUrls.DRABEDEX_BASE_URL + "/read_list_by_search";
        READ_RHOME = BaseUrls.DRABEDEX_BASE_URL + "/read_rhome";
        READ_TYPE = BaseUrls.DRABEDEX_BASE_URL + "/read_type";
        THIRD_LOGIN = BaseUrls.DRABEDEX_BASE_URL + "/third_login";
        VERSION_CODE_APK = BaseUrls.DRABEDEX_BASE_URL + "/version_code_apk";
        VIDEO_LIST_BY_SEARCH = BaseUrls.DRABEDEX_BASE_URL + "/video_list_by_search";
        SEND_BIND_PHONE_CODE = BaseUrls.DRABEDEX_BASE_URL + "/send_bind_phone_code";
        BIND_PHONE = BaseUrls.DRABEDEX_BASE_URL + "/bind_phone";
        CHANGE_PHONE = BaseUrls.DRABEDEX_BASE_URL + "/change_phone";
        CHANGE_PASSWORD = BaseUrls.DRABEDEX_BASE_URL + "/change_password";
        MESSAGE_LIST = BaseUrls.DRABEDEX_BASE_URL + "/message_list";
        SEND_LOGIN_CODE = BaseUrls.DRABEDEX_BASE_URL + "/send_login_code";
        CODE_LOGIN = BaseUrls.DRABEDEX_BASE_URL + "/code_login";
        SEND_REGISTER_CODE = BaseUrls.DRABEDEX_BASE_URL + "/send_register_code";
        REGISTER = BaseUrls.DRABEDEX_BASE_URL + "/register";
        SEND_FORGET_CODE = BaseUrls.DRABEDEX_BASE_URL + "/send_forget_code";
        FORGET_PASSWORD = BaseUrls.DRABEDEX_BASE_URL + "/forget_password";
        COMMODITY_SITE = BaseUrls.DRABEDEX_BASE_URL + "/commodity_site";
        READ_DETAIL = BaseUrls.DRABEDEX_BASE_URL + "/read_detail";
        READ_COMMENT = BaseUrls.DRABEDEX_BASE_URL + "/read_comment";
        READ_SEND_COMMENT = BaseUrls.DRABEDEX_BASE_URL + "/read_send_comment";
        READ_ZAN = BaseUrls.DRABEDEX_BASE_URL + "/read_zan";
        HEAR_DETAIL = BaseUrls.DRABEDEX_BASE_URL + "/hear_detail";
        VIDEO_LIST = BaseUrls.DRABEDEX_BASE_URL + "/video_list";
        VIDEO_PLAY = BaseUrls.DRABEDEX_BASE_URL + "/video_play";
        CLASSROOM_LIST = BaseUrls.DRABEDEX_BASE_URL + "/classroom_list";
        // These two are the endpoints of the study tabs, PreviousCourseFragment and
        // RecommendFragment.
        PREVIOUS_COURSE = BaseUrls.DRABEDEX_BASE_URL + "/previous_course";
        STUDY_RECOMMEND = BaseUrls.DRABEDEX_BASE_URL + "/study_recommend";
    }
}

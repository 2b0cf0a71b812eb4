package com.drabedex.app.teacher.http;

/**
 * Server addresses of the 2.0 API.
 * Each address is built from a BaseUrls field, its path named after the constant. The fields are set when the
 * class loads; refresh() rebuilds them after BaseUrls has been changed.
 */
public class Urls2_0 {
    public static String ADD_SCHOOL, CITY_INFO, DELETE_SCHOOL, IMG_UPLOAD, IS_LOGOUT, PRIVACY_POLICY, SCHOOL_ADD_AFFIRM, SCHOOL_ALL_INFO, SCHOOL_NATURE, SCHOOL_SCALE, UPDATA_SCHOOL, UPLOADTOBAIDU, UPLOADTOBAIDUTOW, USE_ABUOTUS;
    public static String APP_UPDATE_RECORDS, CANCLE_REGIST;

    public static String SCHOOL_AUTHORIZATION;

    static {
        refresh();
    }

    public static void refresh() {
        ADD_SCHOOL = BaseUrls.DRABEDEX_BASE_URL + "/add_school";
        CITY_INFO = BaseUrls.DRABEDEX_BASE_URL + "/city_info";
        DELETE_SCHOOL = BaseUrls.DRABEDEX_BASE_URL + "/delete_school";
        IMG_UPLOAD = BaseUrls.DRABEDEX_BASE_URL + "/img_upload";
        IS_LOGOUT = BaseUrls.DRABEDEX_BASE_URL + "/is_logout";
        PRIVACY_POLICY = BaseUrls.AGREEMENT_BASE + "/privacy_policy";
        SCHOOL_ADD_AFFIRM = BaseUrls.DRABEDEX_BASE_URL + "/school_add_affirm";
        SCHOOL_ALL_INFO = BaseUrls.DRABEDEX_BASE_URL + "/school_all_info";
        SCHOOL_NATURE = BaseUrls.DRABEDEX_BASE_URL + "/school_nature";
        SCHOOL_SCALE = BaseUrls.DRABEDEX_BASE_URL + "/school_scale";
        UPDATA_SCHOOL = BaseUrls.DRABEDEX_BASE_URL + "/updata_school";
        UPLOADTOBAIDU = BaseUrls.BASE_AI + "/uploadtobaidu";
        UPLOADTOBAIDUTOW = BaseUrls.BASE_AI + "/uploadtobaidutow";
        USE_ABUOTUS = BaseUrls.DRABEDEX_BASE_URL + "/use_abuotus";
        APP_UPDATE_RECORDS = BaseUrls.DRABEDEX_BASE_URL + "/app_update_records";
        CANCLE_REGIST = BaseUrls.DRABEDEX_BASE_URL + "/cancle_regist";
        SCHOOL_AUTHORIZATION = BaseUrls.DRABEDEX_BASE_URL + "/school_authorization";
    }
}

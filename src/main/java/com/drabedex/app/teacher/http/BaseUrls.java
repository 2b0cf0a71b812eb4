/*
 * Web addresses the teacher app opens or shares, kept as public static strings: page links and
 * service base addresses. The fields are not final, so any code can reassign them at runtime.
 * Templates carry {name} placeholders that must be replaced before the address is loaded.
 */
package com.drabedex.app.teacher.http;

public class BaseUrls {

    public static String WEB_BASIC_H5 = "http://hd.learnhub.example/activity-web/dist/index.html";
    /**
     * Built from WEB_BASIC_H5 once, during class initialization, so reassigning WEB_BASIC_H5 later
     * leaves this value unchanged. Each {key} placeholder, including both activityId and
     * activitId, appears once and is substituted separately.
     */
    public static String WEB_ACTIVITY_H5 = WEB_BASIC_H5 + "?status={status}&state={state}&lookId={lookId}" +
            "&userId={userId}&baskId={baskId}&explain={explain}&activityId={activityId}&activitId={activitId}" +
            "&share={share}";
    //约课
    public static String SHEAR_SINGUP_H5 = "http://qinzi.learnhub.example/qinzi/index.html#/activity-details/{activityId},1,0";
    /**
     * 邀约学生
     */
    public static String SHARE_INVITE_PARENT_TO_ADD_STUDENT = "https://hd.learnhub.example/activity-web/dist/index.html?status=37&schoolId=";
    /**
     * Unlike the student invite above, which ends at schoolId= and needs the value appended, this
     * is a complete template: only {studentId} is replaced, and it sits in the query before the #
     * route.
     */
    public static String SHARE_INVITE_PARENT_TO_ADD_CURATOR = "https://hd.learnhub.example/activity-web/dist/index.html?status=37&lookId={studentId}#/zhajiGuardian";
    public static String SHEAR_FINE_ARTS_H5 = "http://qinzi.learnhub.example/qinzi/index.html#/enroll/{userId}";

    public static String WEB_SHOPPING = "https://um.learnhub.example/shopping-h5-web/#/";
    public static String RECRUITMENT_BASE_URL = "https://re.learnhub.example/school-recruitment-app-1";
    public static String BASE_ACTIVITY = "https://hd.learnhub.example/schoolActivity_App_web";
    //安全协议
    public static String AGREEMENT_BASE = "https://a.learnhub.example/agreement-1";
    //人格画像
    public static String PERSON_PORTRAYAL = "https://d.learnhub.example/school-user-portrait/portait/save";
    public static String WEB_AI = "http://ai.learnhub.example/researcher/index.html";
    public static String BASE_AI = "https://ai.learnhub.example/school-ai-web-1";
    public static String WEB_SHARE_H5 = "http://um.learnhub.example/school_b_qian-1/index.html?status={status}";
    //知识库
    public static String DRABEDEX_NEW_BASE_URL = "https://hd.learnhub.example/knowledge_web";
    //在线客服
    public static String MALL_CUSTOMER_SERVICE = "https://webchat.7moor.com/wapchat.html?accessId={accessId}" +
            "&clientId={userId}&otherParams={otherParams}";

    public static String CONTACT_CUSTOMER_SERVICE = "http://qinzi.learnhub.example/service";

    /**
     * There is no trailing slash here, as with the other base addresses that do not end in #/, so
     * any path appended to it should begin with one.
     */
    public static String DRABEDEX_BASE_URL = "https://a.learnhub.example/school-app-1";

    public static String QUERY_ORDER_WEB = "https://um.learnhub.example/integral-h5-web/#/";
    public static String SHOPPING_APP_BASE = "https://um.learnhub.example/shopping-web-app";

    public static String SHARE_APP = "http://a.learnhub.example/share/app.html";
}

/*
 * Describes HTTP endpoints for Retrofit: each method declared here is a POST to a path relative to
 * the service base address. Parameters go out as form fields, or as request parts in the two
 * @Multipart methods. Calling a method sends nothing; the request goes out when the returned
 * RxJava Observable is subscribed, and each new subscription sends it again. Replies are parsed
 * into the shared BaseResponse or BaseServerResponse<T> wrappers, or into per-endpoint response
 * classes. School ids are typed int in some methods and String in others, but in a form body both
 * become the same text.
 */
package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.data.source.remote.api.AiApi2021;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckIsExistDriverResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryStudentByClass;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectSchoolUploadCountResponse;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeAiClassEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;

import com.drabedex.app.teacher.bean.AiStudent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.MonthSignInEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SafeClassEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiaCurriculumResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassAdminResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiOnedayProcessByClassIdResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SummaryReportResponse;
import java.util.List;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ObservationalNotesEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SchoolSafeEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AIClassListResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.AiExperienceStudentListResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetAllFearEmoticonResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushWayResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushFeedbackSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetCountPushSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiSettingImgResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckWorkPushMsgModleResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PayTypeSettingEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportDetailsEntity;
import java.util.Map;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import java.util.ArrayList;

/** The AI service (base address BaseUrls.BASE_AI), with the 2021 endpoints. */
public interface AiApi extends AiApi2021 {

    /** Whether this device is registered as a camera of the school. */
    @FormUrlEncoded
    @POST("camera/checkIsExistDriver")
    Observable<CheckIsExistDriverResponse> checkIsExistDriver(@Field("schoolId") int schoolId, @Field("deviceId") String deviceId);

    /** The school's photo quota and count. */
    @FormUrlEncoded
    @POST("camera/selectSchoolUploadCount")
    Observable<SelectSchoolUploadCountResponse> selectSchoolUploadCount(@Field("schoolId") int schoolId, @Field("userId") long userId);

    /** The teacher's AI institutions (AI home). */
    @FormUrlEncoded
    @POST("aiHome/findAiHome")
    Observable<BaseServerResponse<ArrayList<AiSchoolEntity>>> findAiHome(@Field("userId") long userId);

    /** A page of the teacher's classes in an AI institution. */
    @FormUrlEncoded
    @POST("aiHome/findHomeClass")
    Observable<BaseServerResponse<ArrayList<HomeAiClassEntity>>> findHomeClass(@Field("userId") long userId, @Field("schoolId") int schoolId,
                                                                             @Field("page") int page, @Field("rows") int rows);

    /**
     * Sends only classId and expects a single HomeClassEntity in the data wrapper, where
     * findHomeClass expects a list of HomeAiClassEntity. For example, classId 7 gives the body
     * "classId=7".
     */
    @FormUrlEncoded
    @POST("aiHome/aiHomeClassDetails")
    Observable<BaseServerResponse<HomeClassEntity>> aiHomeClassDetails(@Field("classId") int classId);

    /** Opens the AI experience for a certified institution. */
    @FormUrlEncoded
    @POST("aiHome/openExperience")
    Observable<BaseResponse> openExperience(@Field("userId") long userId, @Field("schoolId") int schoolId);

    // AI class screens (aia-1): paths are named after the methods.
    @FormUrlEncoded
    @POST("aia/delStudentImg")
    Observable<BaseResponse> delStudentImg(@Field("ids") String ids);

    /** A page of a student's photos of a day; mode 0 = all, else the emotion. */
    @FormUrlEncoded
    @POST("aia/findStudentEmotionImg")
    Observable<BaseServerResponse<ArrayList<PushEntity>>> findStudentEmotionImg(@Field("studentId") int studentId, @Field("viewDate") String viewDate,
                                                                                @Field("mode") int mode, @Field("page") int page, @Field("rows") int rows);

    /**
     * Parses into its own ClassAdminResponse rather than BaseServerResponse, so its fields follow
     * that class's layout. The path string, not the Java method name, decides the request, and the
     * path keeps the lower-case c.
     */
    @FormUrlEncoded
    @POST("aia/getclassAdmin")
    Observable<ClassAdminResponse> getclassAdmin(@Field("classId") int classId);

    /** The school's teachers who may become administrators. */
    @FormUrlEncoded
    @POST("aia/getUserByschool")
    Observable<BaseServerResponse<ArrayList<ClassWithAdminEntity>>> getUserByschool(@Field("schoolId") int schoolId);

    /** admins: JSON list of {name, phone}. */
    @FormUrlEncoded
    @POST("aia/getAddManager")
    Observable<BaseResponse> getAddManager(@Field("classId") int classId, @Field("schoolId") int schoolId, @Field("admins") String admins);

    /**
     * Sends just classId and reads the bare BaseResponse, which carries no typed data. Like every
     * Observable here, it emits one item and completes, or fails with one error.
     */
    @FormUrlEncoded
    @POST("aia/delClass")
    Observable<BaseResponse> delClass(@Field("classId") int classId);

    /** ids: administrator ids joined by ",". */
    @FormUrlEncoded
    @POST("aia/deleteManage")
    Observable<BaseResponse> deleteManage(@Field("classId") int classId, @Field("ids") String ids);

    /**
     * Takes the same classId as findServiceOpenDetails but expects
     * ArrayList<StudentListBeanEntity> in the data wrapper. That method and getqueryPhizByClassId
     * both use the QueryStudentByClass type instead.
     */
    @FormUrlEncoded
    @POST("aia/getStudents")
    Observable<BaseServerResponse<ArrayList<StudentListBeanEntity>>> getStudents(@Field("classId") int classId);

    /** data = the child of the school whose face matches the photo, null when none. */
    @Multipart
    @POST("aia/checkFace")
    Observable<BaseServerResponse<AiStudent>> checkFace(@Part("schoolId") RequestBody schoolId, @Part MultipartBody.Part file);

    /** Adds (id absent) or updates a student: fields classId, schoolId, id, childName, cardId (birthday), idNumber; files file and sideFiles. */
    @Multipart
    @POST("aia/saveStudent")
    Observable<BaseServerResponse<AiStudent>> saveStudent(@PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> files);

    /**
     * Sends classId and studentId and expects data of the same AiStudent type that checkFace and
     * saveStudent return, so all three replies share one model class.
     */
    @FormUrlEncoded
    @POST("aia/joinClass")
    Observable<BaseServerResponse<AiStudent>> joinClass(@Field("classId") int classId, @Field("studentId") int studentId);

    /**
     * Has the same two int fields as joinClass and deleteLivingExperienceStudent; only the path
     * differs. Calling the wrong one of these sends a well-formed request to another endpoint with
     * no compile-time error.
     */
    @FormUrlEncoded
    @POST("aia/deleteStudent")
    Observable<BaseResponse> deleteStudent(@Field("classId") int classId, @Field("studentId") int studentId);

    /**
     * Same body as deleteStudent, with fields in parameter order: classId 3 and studentId 41 send
     * "classId=3&studentId=41". Only the path tells the two apart.
     */
    @FormUrlEncoded
    @POST("aia/deleteLivingExperienceStudent")
    Observable<BaseResponse> deleteLivingExperienceStudent(@Field("classId") int classId, @Field("studentId") int studentId);

    /** The addresses of a student's side photos. */
    @FormUrlEncoded
    @POST("aia/findStudentImg")
    Observable<BaseServerResponse<ArrayList<String>>> findStudentImg(@Field("studentId") int studentId);

    /**
     * Takes only classId and parses into AiaCurriculumResponse. The single-course calls
     * saveClassCurriculum and deleteClassCurriculum work by course id instead.
     */
    @FormUrlEncoded
    @POST("aia/findCurriculum")
    Observable<AiaCurriculumResponse> findCurriculum(@Field("classId") int classId);

    /**
     * Sends schoolId alone with no page or rows fields, so the whole list is expected in one
     * ArrayList. queryAllClasses, by contrast, pages by page and rows.
     */
    @FormUrlEncoded
    @POST("aia/findSchoolClass")
    Observable<BaseServerResponse<ArrayList<SafeClassEntity>>> findSchoolClass(@Field("schoolId") int schoolId);

    /** date yyyy-MM-dd; type 1 day, 2 week, 3 month; reportType 1 kindergarten, 2 class; init 1 = also send classList. */
    @FormUrlEncoded
    @POST("aia/getScrrenView")
    Observable<SummaryReportResponse> getScrrenView(@Field("schoolId") int schoolId, @Field("page") int page, @Field("rows") int rows, @Field("init") int init,
                                                    @Field("date") String date, @Field("type") String type, @Field("reportType") String reportType,
                                                    @Field("classId") String classId);

    /** month yyyy-MM. */
    @FormUrlEncoded
    @POST("aia/findMonthSignIn")
    Observable<BaseServerResponse<ArrayList<MonthSignInEntity>>> findMonthSignIn(@Field("classId") int classId, @Field("month") String month);

    /**
     * Takes only classId and has a reply type specific to this call. The related saveOnedayProcess
     * also needs classId, while deleteOnedayProcess takes only a step id.
     */
    @FormUrlEncoded
    @POST("aia/selectAiOnedayProcessByClassId")
    Observable<SelectAiOnedayProcessByClassIdResponse> selectAiOnedayProcessByClassId(@Field("classId") int classId);

    /** Adds (id -1) or changes a step of the day. */
    @FormUrlEncoded
    @POST("aia/saveOnedayProcess")
    Observable<BaseResponse> saveOnedayProcess(@Field("classId") int classId, @Field("id") int id, @Field("processName") String processName,
                                               @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * Sends only id and no classId, so the id alone has to identify the step. In
     * saveOnedayProcess, by contrast, id -1 stands for a new step.
     */
    @FormUrlEncoded
    @POST("aia/deleteOnedayProcess")
    Observable<BaseResponse> deleteOnedayProcess(@Field("id") int id);

    /** The children of a class with their expression results of the day. */
    @FormUrlEncoded
    @POST("phiz/queryPhizByClassId")
    Observable<QueryStudentByClass> getqueryPhizByClassId(@Field("userId") long userId, @Field("classId") int classId, @Field("dataTime") String dataTime);

    // aia-2 screens: paths are named after the methods.
    /** Creates a class; admins: JSON list of {name, phone}, "" when none. */
    @FormUrlEncoded
    @POST("aia/getClassAddManager")
    Observable<BaseServerResponse<ClassManagerShouResponse.DataBean.ListBean>> getClassAddManager(@Field("schoolId") int schoolId, @Field("className") String className,
                                                                                                   @Field("admins") String admins);

    /**
     * Like deleteOnedayProcess it sends a lone id. Its counterpart saveClassCurriculum uses id -1
     * for a new course, so the id of an existing course is what goes here.
     */
    @FormUrlEncoded
    @POST("aia/deleteClassCurriculum")
    Observable<BaseResponse> deleteClassCurriculum(@Field("id") int id);

    /** Adds (id -1) or changes a course; times "HH:mm". */
    @FormUrlEncoded
    @POST("aia/saveClassCurriculum")
    Observable<BaseResponse> saveClassCurriculum(@Field("classId") int classId, @Field("id") int id, @Field("week") int week, @Field("courseName") String courseName,
                                                 @Field("startTime") String startTime, @Field("endTime") String endTime);

    /** reportType 0 = kindergarten, 1 = class; dateType DAY, WEEK or MONTH. */
    @FormUrlEncoded
    @POST("aia/getReportDetails")
    Observable<BaseServerResponse<ReportDetailsEntity>> getReportDetails(@Field("id") int id, @Field("reportType") int reportType, @Field("dateType") String dateType);

    /** The report's moods: name and percent. */
    @FormUrlEncoded
    @POST("aia/getReportMood")
    Observable<BaseServerResponse<ArrayList<ReportDetailsEntity.ValueBean>>> getReportMood(@Field("id") int id, @Field("reportType") int reportType, @Field("dateType") String dateType);

    /** The report's cutest moments. */
    @FormUrlEncoded
    @POST("aia/getReportPics")
    Observable<BaseServerResponse<ArrayList<PushEntity>>> getReportPics(@Field("id") int id, @Field("reportType") int reportType, @Field("dateType") String dateType);

    /** An experience class's activities and sign-ups; activityId 0 = the first activity, date "" = the latest day. */
    @FormUrlEncoded
    @POST("aia/findExperienceStudent")
    Observable<AiExperienceStudentListResponse> findExperienceStudent(@Field("activityId") int activityId, @Field("classId") int classId, @Field("date") String date);

    /**
     * page and rows are sent as given, with no defaults here. userId is a long, so a value such as
     * 3000000000, above the int range, still goes out as exact decimal text.
     */
    @FormUrlEncoded
    @POST("aia/queryAllClasses")
    Observable<AIClassListResponse> queryAllClasses(@Field("schoolId") int schoolId, @Field("userId") long userId, @Field("page") int page, @Field("rows") int rows);

    @FormUrlEncoded
    @POST("aia/findPayType")
    Observable<BaseServerResponse<ArrayList<PayTypeSettingEntity>>> findPayType(@Field("schoolId") String schoolId);

    /**
     * payType is a primitive int and is always sent. A String schoolId "12" here and an int 12 in
     * other calls produce the same form text "schoolId=12".
     */
    @FormUrlEncoded
    @POST("aia/setPayType")
    Observable<BaseResponse> setPayType(@Field("schoolId") String schoolId, @Field("payType") int payType);

    /**
     * Mixes an int classId with a String faceId and the two paging ints. A null faceId drops that
     * field from the body, while the three int fields are always present.
     */
    @FormUrlEncoded
    @POST("aia/getAllFearEmoticon")
    Observable<GetAllFearEmoticonResponse> getAllFearEmoticon(@Field("classId") int classId, @Field("faceId") String faceId, @Field("page") int page, @Field("rows") int rows);

    /**
     * Sends only schoolId and parses into GetPushWayResponse. setPushWay sends eleven fields in
     * one call: the int flags always, and the time strings only when not null. So a caller
     * changing one value there must still supply every int flag.
     */
    @FormUrlEncoded
    @POST("aia/getPushWay")
    Observable<GetPushWayResponse> getPushWay(@Field("schoolId") String schoolId);

    /** periods: JSON list of {checkingInPeriod, isOpen}. */
    @FormUrlEncoded
    @POST("aia/setPushWay")
    Observable<BaseResponse> setPushWay(@Field("schoolId") String schoolId, @Field("pushWay") int pushWay, @Field("morningTime") String morningTime,
                                        @Field("pmTime") String pmTime, @Field("isCheckingIn") int isCheckingIn, @Field("isToSchoolMessage") int isToSchoolMessage,
                                        @Field("isLeaveSchoolMessage") int isLeaveSchoolMessage, @Field("isNoToSchoolMessage") int isNoToSchoolMessage,
                                        @Field("noToSchoolTime") String noToSchoolTime, @Field("noToSchoolManualTime") String noToSchoolManualTime,
                                        @Field("periods") String periods);

    /**
     * Sends just schoolId, as a String, and parses the reply into GetPushFeedbackSettingResponse
     * rather than the generic data wrapper.
     */
    @FormUrlEncoded
    @POST("aia/getPushFeedbackSetting")
    Observable<GetPushFeedbackSettingResponse> getPushFeedbackSetting(@Field("schoolId") String schoolId);

    /**
     * pushStatus is a primitive int and always sent. pushTime is a String, so null leaves it out
     * and only schoolId and pushStatus reach the server.
     */
    @FormUrlEncoded
    @POST("aia/updatePushFeedbackSetting")
    Observable<BaseResponse> updatePushFeedbackSetting(@Field("schoolId") String schoolId, @Field("pushStatus") int pushStatus, @Field("pushTime") String pushTime);

    /**
     * Sends only schoolId; its response class, GetCountPushSettingResponse, is named without the
     * School that the path and method name carry.
     */
    @FormUrlEncoded
    @POST("aia/getCountSchoolPushSetting")
    Observable<GetCountPushSettingResponse> getCountSchoolPushSetting(@Field("schoolId") String schoolId);

    /**
     * week and countType are ints, so every call carries both numbers alongside pushTime. A null
     * pushTime is left out of the body while the two ints stay.
     */
    @FormUrlEncoded
    @POST("aia/updateCountSchoolPushSetting")
    Observable<BaseResponse> updateCountSchoolPushSetting(@Field("schoolId") String schoolId, @Field("pushTime") String pushTime, @Field("week") int week,
                                                          @Field("countType") int countType);

    /**
     * Sends only schoolId and parses into SelectAiSettingImgResponse. insertAiSettingImg and
     * setSelectAiSettingImg take the identical six fields and differ only in path.
     */
    @FormUrlEncoded
    @POST("aia/selectAiSettingImg")
    Observable<SelectAiSettingImgResponse> selectAiSettingImg(@Field("schoolId") String schoolId);

    /**
     * Sends recommendStatus on its own, while insertAiSettingImg and setSelectAiSettingImg send it
     * together with the counts and proportion. Being an int, it is always in the body.
     */
    @FormUrlEncoded
    @POST("aia/updateAiSettingImgRecommendStatus")
    Observable<BaseResponse> updateAiSettingImgRecommendStatus(@Field("schoolId") String schoolId, @Field("recommendStatus") int recommendStatus);

    /** proportion: photos per emotion, "0:n,1:n,2:n,3:unhappy". */
    @FormUrlEncoded
    @POST("aia/insertAiSettingImg")
    Observable<BaseResponse> insertAiSettingImg(@Field("schoolId") String schoolId, @Field("recommendStatus") int recommendStatus, @Field("openUnhappy") int openUnhappy,
                                                @Field("unhappyNum") int unhappyNum, @Field("recommendNum") int recommendNum, @Field("proportion") String proportion);

    /**
     * Same six fields, in the same order, as insertAiSettingImg. Form encoding escapes the
     * separators: proportion "0:2,1:2,2:1,3:1" goes out as
     * proportion=0%3A2%2C1%3A2%2C2%3A1%2C3%3A1.
     */
    @FormUrlEncoded
    @POST("aia/setSelectAiSettingImg")
    Observable<BaseResponse> setSelectAiSettingImg(@Field("schoolId") String schoolId, @Field("recommendStatus") int recommendStatus, @Field("openUnhappy") int openUnhappy,
                                                   @Field("unhappyNum") int unhappyNum, @Field("recommendNum") int recommendNum, @Field("proportion") String proportion);

    /** The day's timeline, times "HH:mm". */
    @FormUrlEncoded
    @POST("aia/insetOneDayProcess")
    Observable<BaseResponse> insetOneDayProcess(@Field("schoolId") String schoolId, @Field("breakfastStartTime") String breakfastStartTime,
                                                @Field("breakfastEndTime") String breakfastEndTime, @Field("lunchStartTime") String lunchStartTime,
                                                @Field("lunchEndTime") String lunchEndTime, @Field("dinnerStartTime") String dinnerStartTime,
                                                @Field("dinnerEndTime") String dinnerEndTime, @Field("siestaStartTime") String siestaStartTime,
                                                @Field("siestaEndTime") String siestaEndTime, @Field("toSchoolTime") String toSchoolTime,
                                                @Field("leaveSchoolTime") String leaveSchoolTime);

    /**
     * Sends only schoolId and parses into CheckWorkPushMsgModleResponse. The spelling Modle sits
     * in the path string, so renaming the Java method alone changes nothing in the request.
     */
    @FormUrlEncoded
    @POST("aia/getCheckWorkPushMsgModle")
    Observable<CheckWorkPushMsgModleResponse> getCheckWorkPushMsgModle(@Field("schoolId") String schoolId);

    /** Enables pushing photos and data to parents. */
    @FormUrlEncoded
    @POST("aia/setToParent")
    Observable<BaseResponse> setToParent(@Field("schoolId") String schoolId);

    /** Sends the photos of ids ("1,2,") to the student's parents. */
    @FormUrlEncoded
    @POST("aia/sendStudentImg")
    Observable<BaseResponse> sendStudentImg(@Field("studentId") int studentId, @Field("ids") String ids);

    /**
     * Both fields go out form-encoded, so a Chinese class name is sent as percent-encoded UTF-8
     * bytes and decodes to the same text. A null className leaves only classId in the body.
     */
    @FormUrlEncoded
    @POST("aia/updateClassName")
    Observable<BaseResponse> updateClassName(@Field("classId") int classId, @Field("className") String className);

    /** A child's photos of an AI+ activity on a day. */
    @FormUrlEncoded
    @POST("aia/findLivingExperienceNotes")
    Observable<BaseServerResponse<ArrayList<PushEntity>>> findLivingExperienceNotes(@Field("activityId") int activityId, @Field("classId") int classId,
                                                                                 @Field("studentId") int studentId, @Field("date") String date);

    /** The children of a class with their service (userType 1 = VIP opened). */
    @FormUrlEncoded
    @POST("aia/findServiceOpenDetails")
    Observable<QueryStudentByClass> findServiceOpenDetails(@Field("classId") int classId);

    /** The teacher's observation-note bills: name (the month) and amount. */
    @FormUrlEncoded
    @POST("aia/findObservationalNotesOrder")
    Observable<BaseServerResponse<ArrayList<ReportDetailsEntity.ValueBean>>> findObservationalNotesOrder(@Field("userId") long userId);

    /** Asks to be contacted about the AI service. */
    @FormUrlEncoded
    @POST("aia/aiUpdata")
    Observable<BaseResponse> aiUpdata(@Field("schoolId") int schoolId, @Field("schoolName") String schoolName, @Field("type") String type,
                                      @Field("name") String name, @Field("phone") String phone);

    /** The photos already sent to a child's parents for a day. */
    @FormUrlEncoded
    @POST("aia/findHasBeenSent")
    Observable<BaseServerResponse<ArrayList<PushEntity>>> findHasBeenSent(@Field("classId") int classId, @Field("studentId") int studentId, @Field("viewDate") String viewDate);

    /** Sends photos (ids joined by ",") of a day to a child's parents. */
    @FormUrlEncoded
    @POST("aia/pushStudentImg")
    Observable<BaseResponse> pushStudentImg(@Field("classId") int classId, @Field("studentId") int studentId, @Field("viewDate") String viewDate,
                                            @Field("imgIds") String imgIds);

    /** The observation note sent to a child's parents; time "yyyy-MM-dd HH:mm:ss" (its day counts). */
    @FormUrlEncoded
    @POST("aia/findObservationalNotes")
    Observable<BaseServerResponse<ObservationalNotesEntity>> findObservationalNotes(@Field("classId") int classId, @Field("studentId") int studentId, @Field("time") String time);

    /** A school's safety alerts. */
    @FormUrlEncoded
    @POST("aia/findSchoolSafe")
    Observable<BaseServerResponse<ArrayList<SchoolSafeEntity>>> findSchoolSafe(@Field("schoolId") int schoolId);
}

/*
 * Declares the Retrofit HTTP endpoints under the moonbox, classset, growth, curator, clockingIn
 * and report paths, each returning an RxJava Observable that Retrofit builds from the annotations.
 * Paths resolve against the base URL of the Retrofit instance that creates this interface. Plain
 * POST calls send form fields and GET calls send query parameters. Uploads use multipart parts or
 * a body the caller builds, and uploadPhoto takes its full address from its url argument instead
 * of a fixed path.
 */
package com.drabedex.app.teacher.data.source.remote.api;

import com.drabedex.app.teacher.data.entity.response.AuthorizationHistoryResponse;
import com.drabedex.app.teacher.data.entity.response.ExcelStudentMonthTemperatureResponse;
import com.drabedex.app.teacher.data.entity.response.GetArchiveClassListResponse;
import com.drabedex.app.teacher.data.entity.response.GetArchiveStudentListResponse;
import com.drabedex.app.teacher.data.entity.response.GetCuratorsResponse;
import com.drabedex.app.teacher.data.entity.response.HasTurnstileResponse;
import com.drabedex.app.teacher.data.entity.response.PagedResponse;
import com.drabedex.app.teacher.data.entity.response.ReportRecord;
import com.drabedex.app.teacher.data.entity.response.SaveOrUpdateCuratorResponse;
import com.drabedex.app.teacher.data.entity.response.StudentBaseInfoAndCuratorResponse;
import com.drabedex.app.teacher.data.entity.response.StudentMonthlyAnalysisReportResponse;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.UploadToBaiduResponse;
import com.dalbenor.app.module.bean.response.DeleteImgResponse;
import com.dalbenor.app.module.bean.response.FindAnalysisByTypeResponse;
import com.dalbenor.app.module.bean.response.FindCourseAnalysisByTypeResponse;
import com.dalbenor.app.module.bean.response.FindEmotionByTypeResponse;
import com.dalbenor.app.module.bean.response.SelectImgIsHaveResponse;
import com.dalbenor.app.module.bean.response.SelectImgYearhByTimeResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create generates the implementation; calling a method only builds the Observable, and
 * the request goes out when that Observable is subscribed.
 */
public interface AiApi2021 {

    // 删除照片
    @FormUrlEncoded
    @POST("moonbox/deleteImg")
    Observable<DeleteImgResponse> deleteImg(@Field("imgIds") String personIds);

    // 获取AI情绪，课代表
    @FormUrlEncoded
    @POST("moonbox/findEmotionByType")
    Observable<FindEmotionByTypeResponse> findEmotionByType(@Field("time") String time, @Field("type") int type, @Field("studentId") long studentId);

    // 获取AI课代表分析
    @FormUrlEncoded
    @POST("moonbox/findCourseAnalysisByType")
    Observable<FindCourseAnalysisByTypeResponse> findCourseAnalysisByType(@Field("time") String time, @Field("type") int type, @Field("studentId") long studentId);

    //涂鸦 查看涂鸦生成插画按日/周统计
    @FormUrlEncoded
    @POST("moonbox/findAnalysisByType")
    Observable<FindAnalysisByTypeResponse> findAnalysisByType(@Field("time") String time, @Field("type") int type, @Field("studentId") long studentId);

    //获取佩戴闸机状态
    @FormUrlEncoded
    @POST("classset/hasTurnstile")
    Observable<HasTurnstileResponse> hasTurnstile(@Field("schoolId") long schoolId);

    // 智慧成长档案权限
    @FormUrlEncoded
    @POST("growth/getclassesbyschoolinfo")
    Observable<GetArchiveClassListResponse> getArchiveClassList(@Field("schoolId") long schoolId);

    // 智慧成长档案权限
    @FormUrlEncoded
    @POST("growth/getstudentbyclassinfo")
    Observable<GetArchiveStudentListResponse> getArchiveStudentList(@Field("classId") long classId);

    // 智慧成长档案权限
    @FormUrlEncoded
    @POST("growth/getstudentbaseinfoandcurator")
    Observable<StudentBaseInfoAndCuratorResponse> getStudentBaseInfoAndCurator(@Field("studentId") long studentId);

    /**
     * studentId, currentPage and pageSize all go out as form fields, so paging is done by the
     * server, not here.
     */
    @FormUrlEncoded
    @POST("growth/getauthorizationrecord")
    Observable<AuthorizationHistoryResponse> getAuthorizationRecord(@Field("studentId") long studentId,
                                                                     @Field("currentPage") int currentPage,
                                                                     @Field("pageSize") int pageSize);

    /**
     * The single long childId is sent under the key childIds, so one call carries one id; the
     * paging fields work as in getAuthorizationRecord.
     */
    @FormUrlEncoded
    @POST("curator/getpage")
    Observable<GetCuratorsResponse> getCurators(@Field("childIds") long childId,
                                                @Field("currentPage") int currentPage,
                                                @Field("pageSize") int pageSize);

    /**
     * With no form or multipart annotation the RequestBody is sent unchanged, so its media type
     * and the encoding of the curators to delete are fixed by whoever builds it.
     */
    @POST("curator/batchdel")
    Observable<BaseServerResponse<Object>> deleteCurators(@Body RequestBody bodys);

    /**
     * Each map key becomes the name of a part built from its RequestBody, and file is added as one
     * more part whose field name and filename were set when the caller created it.
     */
    @Multipart
    @POST("curator/saveorupdate")
    Observable<SaveOrUpdateCuratorResponse> saveOrUpdateCurator(@PartMap Map<String, RequestBody> descriptionMap,
                                                                 @Part MultipartBody.Part file);

    // 获取月度分析报告
    @FormUrlEncoded
    @POST("growth/findstudentmonthlyanalysisreport")
    Observable<StudentMonthlyAnalysisReportResponse> getStudentMonthlyAnalysisReport(@Field("studentId") int studentId,
                                                                                     @Field("date") String date);

    /**
     * As a GET, studentId and date travel in the query string; the list items reuse the
     * AiMonthBean type nested in SelectImgYearhByTimeResponse, wrapped in BaseServerResponse.
     */
    @GET("growth/getmonthlypic")
    Observable<BaseServerResponse<ArrayList<SelectImgYearhByTimeResponse.AiMonthBean>>> getStudentMonthlyPicture(@Query("studentId") int studentId,
                                                                                                                  @Query("date") String date);

    /**
     * The only part is the file the caller built; the reply is read as a BaseServerResponse whose
     * data is a String.
     */
    @Multipart
    @POST("growth/savestudentmonthlyanalysisreporta4pic")
    Observable<BaseServerResponse<String>> saveStudentMonthlyAnalysisReportA4Pic(@Part MultipartBody.Part file);


    // 获取月度分析报告考勤日志
    @FormUrlEncoded
    @POST("clockingIn/excelstudentmonthtemperature")
    Observable<ExcelStudentMonthTemperatureResponse> excelStudentMonthTemperature(@Field("classId") int classId,
                                                                                  @Field("className") String className,
                                                                                  @Field("date") String date);

    /**
     * Takes studentId as a long form field, while selectImgYearhByTime below sends the same key as
     * a String.
     */
    @FormUrlEncoded
    @POST("moonbox/selectImgIsHave")
    Observable<SelectImgIsHaveResponse> selectImgIsHave(@Field("studentId") long studentId);

    /**
     * The tiem argument fills the form field time; both values are sent as text, so the caller
     * decides their format.
     */
    @FormUrlEncoded
    @POST("moonbox/selectImgYearhByTime")
    Observable<SelectImgYearhByTimeResponse> selectImgYearhByTime(@Field("studentId") String studentId,
                                                                  @Field("time") String tiem);

    /**
     * 百度上传图片接口
     */
    @POST
    Observable<UploadToBaiduResponse> uploadPhoto(@Url String url,
                                                  @Body RequestBody image);

    /**
     * The caller supplies a whole MultipartBody, whose own multipart content type and boundary
     * become the request's, so no Multipart annotation is needed here.
     */
    @POST("report/createReport")
    Observable<BaseServerResponse<Object>> createReportRecord(@Body MultipartBody requestBody);

    /**
     * The parameters are boxed Integers: Retrofit leaves a query parameter out of the URL when its
     * value is null, so either paging value may be omitted; items come back inside PagedResponse.
     */
    @GET("report/records")
    Observable<PagedResponse<ReportRecord>> getReportRecords(@Query("pageNum") Integer pageNum, @Query("pageSize") Integer pageSize);

    /**
     * A null recordId drops the query parameter entirely, as in getReportRecords.
     */
    @GET("report/detail")
    Observable<BaseServerResponse<ReportRecord>> getReportDetail(@Query("recordId") Integer recordId);
}

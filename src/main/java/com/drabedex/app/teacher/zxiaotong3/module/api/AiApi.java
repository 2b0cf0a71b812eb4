package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.data.source.remote.api.AiApi2021;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckIsExistDriverResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectSchoolUploadCountResponse;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AiSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeAiClassEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeClassEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;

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

    @FormUrlEncoded
    @POST("aiHome/aiHomeClassDetails")
    Observable<BaseServerResponse<HomeClassEntity>> aiHomeClassDetails(@Field("classId") int classId);

    /** Opens the AI experience for a certified institution. */
    @FormUrlEncoded
    @POST("aiHome/openExperience")
    Observable<BaseResponse> openExperience(@Field("userId") long userId, @Field("schoolId") int schoolId);
}

package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.campaign.bean.entity.ActivityActionResponseEntity;
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity;
import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ActionAiGuideVideoEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeActionEntity;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ReportDetailsEntity;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import java.util.ArrayList;

/** The activity service, base address BaseUrls.BASE_ACTIVITY. */
public interface ActionApi {

    /** Whether the user may publish for the school. */
    @FormUrlEncoded
    @POST("activity/checkSchoolUser")
    Observable<BaseResponse> checkSchoolUser(@Field("userId") long userId, @Field("schoolId") int schoolId);

    /** Activities shown on the home tab: type 1 = training previews, 2 = industry meetings. */
    @FormUrlEncoded
    @POST("activity/findHomeActivity")
    Observable<BaseServerResponse<ArrayList<HomeActionEntity>>> findHomeActivity(@Field("type") int type);

    /** The teacher's own activities. */
    @FormUrlEncoded
    @POST("activity/findMyActivity")
    Observable<BaseServerResponse<ArrayList<CampaignOngingEntity>>> findMyActivity(@Field("userId") long userId);

    /** The teacher's calendar (行事历) of a year (the same request as NetController.findByYear). */
    @FormUrlEncoded
    @POST("findByYear")
    Observable<BaseServerResponse<ArrayList<FindByYearEntity>>> findByYear(@Field("userId") long userId, @Field("year") int year);

    /** An activity's promotion effect: tag 2 = spread, 1 = enrolment; rows of name and count. */
    @FormUrlEncoded
    @POST("activity/getActionEffect")
    Observable<BaseServerResponse<ArrayList<ReportDetailsEntity.ValueBean>>> getActionEffect(@Field("activityId") int activityId, @Field("tag") int tag);

    /** The AI activity guide's intro video: data.videoId (video cloud id) and data.videoImg (cover). */
    @POST("activity/getActionAiGuideVideo")
    Observable<BaseServerResponse<ActionAiGuideVideoEntity>> getActionAiGuideVideo();

    /** An activity as its promotion pages show it (name, time, place, school, poster, share reward). */
    @FormUrlEncoded
    @POST("activity/findActivityAction")
    Observable<BaseServerResponse<ActivityActionResponseEntity>> findActivityAction(@Field("activityId") int activityId);
}

package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryAllMemberResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryMemberDetailsResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SearchNearBySchoolResponse;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.fragment.home.HomeBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.FindAppBannerResponse;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import java.util.ArrayList;
import retrofit2.http.GET;

/** The institution (knowledge) service, base address BaseUrls.DRABEDEX_NEW_BASE_URL. */
public interface KnowledgeWebApi {

    @FormUrlEncoded
    @POST("school/exitSchool")
    Observable<BaseResponse> exitSchool(@Field("userId") long userId, @Field("mySchoolId") int mySchoolId);

    @FormUrlEncoded
    @POST("school/queryAllMember")
    Observable<QueryAllMemberResponse> queryAllMember(@Field("schoolId") int schoolId);

    @FormUrlEncoded
    @POST("school/changeNickname")
    Observable<BaseResponse> changeNickname(@Field("memberId") long memberId, @Field("nickName") String nickName, @Field("schoolId") int schoolId);

    @FormUrlEncoded
    @POST("school/queryMemberDetails")
    Observable<QueryMemberDetailsResponse> queryMemberDetails(@Field("memberId") long memberId, @Field("schoolId") int schoolId);

    @FormUrlEncoded
    @POST("school/searchNearbySchool")
    Observable<SearchNearBySchoolResponse> searchNearbySchool(@Field("city") String city, @Field("page") String page, @Field("rows") String rows,
                                                              @Field("longitude") String longitude, @Field("dimensions") String dimensions);

    /** The teacher's institutions (home tab). */
    @FormUrlEncoded
    @POST("home/findMySchools")
    Observable<BaseServerResponse<ArrayList<HomeSchoolEntity>>> findMySchools(@Field("userId") long userId);

    /** The notices of the home tab. */
    @FormUrlEncoded
    @POST("home/findSchoolMessage")
    Observable<BaseServerResponse<ArrayList<HomeMessageFormEntity>>> findSchoolMessage(@Field("userId") long userId);

    /** data = the number of unread messages. */
    @FormUrlEncoded
    @POST("home/findNoReadMessage")
    Observable<BaseServerResponse<Integer>> findNoReadMessage(@Field("userId") long userId);

    @GET("home/findHomeBanner")
    Observable<HomeBean> findHomeBanner();

    /** The open-screen advert. */
    @GET("home/findAppBanner")
    Observable<FindAppBannerResponse> findAppBanner();

    @FormUrlEncoded
    @POST("home/updateSchoolHead")
    Observable<BaseResponse> updateSchoolHead(@Field("schoolId") int schoolId, @Field("userId") long userId, @Field("image") String image);
}

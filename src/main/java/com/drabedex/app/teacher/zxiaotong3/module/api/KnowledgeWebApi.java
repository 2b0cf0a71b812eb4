/*
 * Declares the institution service's endpoints as Retrofit methods returning RxJava Observables,
 * which are obtained through NetHelper.getKnowledgeWebApi. Most calls are form-encoded POSTs whose
 * @Field values become the form keys, so only those strings, not the Java parameter names, reach
 * the server. The two banner calls are parameterless GETs, and uploadAgenciesPhoto is a multipart
 * request. Responses arrive either as dedicated response classes or as BaseServerResponse carrying
 * the payload in data. Nothing is sent until an Observable is subscribed, for example with a
 * BaseNetCallBack.
 */
package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryAllMemberResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryMemberDetailsResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SearchNearBySchoolResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.fragment.home.HomeBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMessageFormEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ShakePrizeEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.FindAppBannerResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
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

    /**
     * Takes only the institution id as an int. The reply is a dedicated response class rather than
     * the BaseServerResponse wrapper.
     */
    @FormUrlEncoded
    @POST("school/queryAllMember")
    Observable<QueryAllMemberResponse> queryAllMember(@Field("schoolId") int schoolId);

    /**
     * memberId is a long while schoolId is an int, the same pairing as queryMemberDetails.
     * Retrofit URL-encodes the nickname as a form field, so non-ASCII names go through escaped.
     */
    @FormUrlEncoded
    @POST("school/changeNickname")
    Observable<BaseResponse> changeNickname(@Field("memberId") long memberId, @Field("nickName") String nickName, @Field("schoolId") int schoolId);

    /**
     * Identifies a member by memberId within schoolId. Both keys are needed because the same pair
     * appears in changeNickname.
     */
    @FormUrlEncoded
    @POST("school/queryMemberDetails")
    Observable<QueryMemberDetailsResponse> queryMemberDetails(@Field("memberId") long memberId, @Field("schoolId") int schoolId);

    /**
     * All five values go out as strings in the order city, page, rows, longitude, dimensions.
     * Callers therefore format numbers themselves, for example page "1" and rows "10".
     */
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

    /**
     * A parameterless GET whose body is parsed straight into HomeBean, not wrapped in
     * BaseServerResponse.
     */
    @GET("home/findHomeBanner")
    Observable<HomeBean> findHomeBanner();

    /** The open-screen advert. */
    @GET("home/findAppBanner")
    Observable<FindAppBannerResponse> findAppBanner();

    /**
     * The image travels as a plain form string, unlike uploadAgenciesPhoto, which sends a
     * multipart file part.
     */
    @FormUrlEncoded
    @POST("home/updateSchoolHead")
    Observable<BaseResponse> updateSchoolHead(@Field("schoolId") int schoolId, @Field("userId") long userId, @Field("image") String image);

    /** Replaces the promotional photo at index; data = all the institution's photos afterwards. */
    @Multipart
    @POST("school/uploadAgenciesPhoto")
    Observable<BaseServerResponse<ArrayList<String>>> uploadAgenciesPhoto(@Part("schoolId") RequestBody schoolId, @Part("index") RequestBody index,
                                                                        @Part("address") RequestBody address, @Part MultipartBody.Part file);

    /** An institution's profile as the user sees it. */
    @FormUrlEncoded
    @POST("school/findSchoolDetail")
    Observable<SchoolDetailResponse> findSchoolDetail(@Field("userId") long userId, @Field("schoolId") String schoolId);

    /** Joins an uncertified institution at once. */
    @FormUrlEncoded
    @POST("school/joinSchool")
    Observable<BaseResponse> joinSchool(@Field("userId") long userId, @Field("schoolId") String schoolId, @Field("tag") int tag);

    /** Asks a certified institution's administrator to let the user in. */
    @FormUrlEncoded
    @POST("school/applyJoinSchool")
    Observable<BaseResponse> applyJoinSchool(@Field("userId") long userId, @Field("schoolId") int schoolId, @Field("name") String name,
                                             @Field("reason") String reason);

    /**
     * schoolId is a String here, as in findSchoolDetail and joinSchool, but an int in most other
     * school calls, so callers convert between the two. size is also sent as text.
     */
    @FormUrlEncoded
    @POST("school/updateSchoolDetail")
    Observable<BaseResponse> updateSchoolDetail(@Field("userId") long userId, @Field("schoolId") String schoolId, @Field("content") String content,
                                                @Field("phone") String phone, @Field("size") String size);

    /** Invites a teacher into the institution by phone number. */
    @FormUrlEncoded
    @POST("school/invitePhone")
    Observable<BaseResponse> invitePhone(@Field("userId") long userId, @Field("schoolId") int schoolId, @Field("phone") String phone,
                                         @Field("name") String name);

    /** All showcase posts of an institution. */
    @FormUrlEncoded
    @POST("school/findSchoolShows")
    Observable<BaseServerResponse<ArrayList<SchoolDetailResponse.OnLookerListBean>>> findSchoolShows(@Field("schoolId") String schoolId);

    /** Opens the treasure chest (开宝箱): data = the prize, none when code is not 200. */
    @FormUrlEncoded
    @POST("home/shakeActivity")
    Observable<BaseServerResponse<ShakePrizeEntity>> shakeActivity(@Field("userId") long userId);
}

/*
 * Sends the campaign requests through send. The short overload turns a method name and key/value
 * pairs into url(name) and a form that always starts with the saved userId. The other methods pass
 * their own URL, or a JSON or multipart body. OkHttp runs the call off the main thread, and
 * deliver then moves every outcome to the main thread. There it dismisses the optional loading
 * dialog, lets onResult refresh LocalDataStore, and only then hands the result to the callback or
 * to EventBus. Network failures, non-2xx codes, bad JSON and empty replies all become a
 * RequestErrorBean.
 */
package com.drabedex.app.teacher.campaign.net;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.bean.request.AddActivityRequest;
import com.drabedex.app.teacher.campaign.bean.request.FindnumRequest;
import com.drabedex.app.teacher.campaign.bean.response.ActivityActivityFindByUserIdResponse;
import com.drabedex.app.teacher.campaign.bean.response.AddShowRestponse;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisByWeekResponse;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisMapResponse;
import com.drabedex.app.teacher.campaign.bean.response.CancelActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.ClickCancelRespnse;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindByYearResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindOnlookersDetailResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindnumResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityTypeResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetExcelUrlResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPlanResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse;
import com.drabedex.app.teacher.campaign.bean.response.ImgUploadResponse;
import com.drabedex.app.teacher.campaign.bean.response.QrcodeyanzResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryAnalysisResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryMySchoolResponse;
import com.drabedex.app.teacher.campaign.bean.response.SaveShowRestponse;
import com.drabedex.app.teacher.campaign.bean.response.SchoolRepetitionResponse;
import com.drabedex.app.teacher.campaign.bean.response.SelectShareIntegralResponse;
import com.drabedex.app.teacher.campaign.bean.response.UpdateActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.addActivityResponse;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolInfoBean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests of the campaign screens. Each is a POST to BaseUrls.BASE_ACTIVITY (school ones to
 * BaseUrls.DRABEDEX_BASE_URL) + "/" + the method name, with the user's "userId" and the named fields.
 * The parsed response goes to the given NetLocalInterface, or else is posted on EventBus; a failure gives
 * a RequestErrorBean (class name of the response asked for, message) the same way. Results arrive on the main thread.
 */
public class NetController {
    /**
     * One shared client for every request, so OkHttp pools connections and threads across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Bound to the main looper. deliver posts through it so that callbacks and EventBus
     * subscribers can touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static String url(String name) {
        return BaseUrls.BASE_ACTIVITY + "/" + name;
    }

    /**
     * kv alternates key and value. A pair with a null value is left out, and an odd trailing key
     * is ignored: form("name", null, "type", 2) sends userId and type=2. Values go through
     * String.valueOf, so 116.5 is sent as "116.5".
     */
    private static RequestBody form(Object... kv) {
        FormBody.Builder b = new FormBody.Builder().add("userId", String.valueOf(MySPreferences.getLong("userId")));
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) b.add(String.valueOf(kv[i]), String.valueOf(kv[i + 1]));
        }
        return b.build();
    }

    private static <T> void send(Context ctx, String url, RequestBody body, final Class<T> type, final NetLocalInterface<T> cb, boolean dialog) {
        // The dialog appears only when it is asked for and ctx is an Activity. With any other
        // context the call still runs, just without a dialog.
        final BaseNetCallBack.NetLoadingDialog loading = dialog && ctx instanceof Activity ? new BaseNetCallBack.NetLoadingDialog(ctx) : null;
        if (loading != null) loading.show();
        CLIENT.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and timeouts land here, and the exception's message becomes
                // the error text.
                deliver(null, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read inside the try so that a read failure is caught and the
                    // response still gets closed. With no body the text is empty.
                    String text = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        // Any non-2xx status, such as 500, becomes the error "HTTP 500" and the
                        // body is not parsed.
                        deliver(null, "HTTP " + response.code());
                        return;
                    }
                    // Gson gives null for empty text, which is reported as "empty response".
                    // Malformed JSON throws and is caught below.
                    T result = GSON.fromJson(text, type);
                    if (result == null) deliver(null, "empty response");
                    else deliver(result, null);
                } catch (Exception e) {
                    deliver(null, String.valueOf(e.getMessage()));
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return above.
                    response.close();
                }
            }

            private void deliver(final T result, final String error) {
                MAIN.post(() -> {
                    // Dismissed first, on success and on failure alike, so no handler runs while
                    // this request's dialog is still up.
                    if (loading != null && loading.isShowing()) loading.dismiss();
                    if (result != null) {
                        // onResult runs before the listeners, so a QueryMySchoolResponse
                        // subscriber already finds the new list in LocalDataStore.
                        onResult(result);
                        if (cb != null) cb.netSuccess(result);
                        else EventBus.getDefault().post(result);
                    } else {
                        // All failures share the RequestErrorBean class. The requested response's
                        // class name is what lets an EventBus subscriber tell which request
                        // failed.
                        RequestErrorBean bean = new RequestErrorBean(type.getName(), error);
                        if (cb != null) cb.netError(bean);
                        else EventBus.getDefault().post(bean);
                    }
                });
            }
        });
    }

    /**
     * Form request to url(name) with no loading dialog, used by most methods below.
     */
    private static <T> void send(Context ctx, String name, Class<T> type, NetLocalInterface<T> cb, Object... kv) {
        send(ctx, url(name), form(kv), type, cb, false);
    }

    /** Keeps what later screens read from the store. */
    private static void onResult(Object result) {
        // Only a 200 reply with a school list is kept. Any other reply leaves the stored list as
        // it was.
        if (result instanceof QueryMySchoolResponse) {
            QueryMySchoolResponse r = (QueryMySchoolResponse) result;
            if ("200".equals(r.getCode()) && r.getData() != null && r.getData().getSchoolList() != null) {
                List<SchoolEntity> schools = (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
                // The stored list is cleared and refilled rather than replaced, so code that
                // earlier got it from getData("MY_SCHOOL") sees the new schools.
                schools.clear();
                schools.addAll(r.getData().getSchoolList());
            }
        }
    }

    /**
     * No callback is given, so the response or its RequestErrorBean is posted on EventBus.
     */
    public static void findActivityDetails(Context ctx, int activityId) {
        send(ctx, "findActivityDetails", FindActivityDetailsResponse.class, null, "activityId", activityId);
    }

    /**
     * Multipart upload with the file as part "file", typed image/jpeg, sent to Urls2_0.IMG_UPLOAD
     * instead of url() and shown with a dialog. The body is not built by form, so no userId field
     * is added.
     */
    public static void imgUploadDialog(Context ctx, File file, NetLocalInterface<ImgUploadResponse> cb) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        send(ctx, Urls2_0.IMG_UPLOAD, body, ImgUploadResponse.class, cb, true);
    }

    public static void addActivity(Context ctx, AddActivityRequest request) {
        // The request object is sent as a JSON body, so userId is present only if
        // AddActivityRequest carries it. The reply goes to EventBus.
        send(ctx, url("addActivity"), RequestBody.create(JSON, GSON.toJson(request)), addActivityResponse.class, null, true);
    }

    public static void updateActivity(Context ctx, AddActivityRequest request) {
        send(ctx, url("updateActivity"), RequestBody.create(JSON, GSON.toJson(request)), UpdateActivityResponse.class, null, true);
    }

    /** The same update, answered to cb instead of EventBus (so the publish form's handler does not take it). */
    public static void updateActivity(Context ctx, AddActivityRequest request, NetLocalInterface<UpdateActivityResponse> cb) {
        send(ctx, url("updateActivity"), RequestBody.create(JSON, GSON.toJson(request)), UpdateActivityResponse.class, cb, true);
    }

    public static void findTackActivityDetails(Context ctx, int id) {
        send(ctx, "findTackActivityDetails", FindTackActivityDetailsResponse.class, null, "id", id);
    }

    public static void findTackActivityType(Context ctx, int enterType) {
        send(ctx, "findTackActivityType", FindTackActivityTypeResponse.class, null, "enterType", enterType);
    }

    public static void getPlan(Context ctx, int id) {
        send(ctx, "getPlan", GetPlanResponse.class, null, "id", id);
    }

    public static void findSignDetails(Context ctx, int activityId) {
        send(ctx, "findSignDetails", FindSignDetailsResponse.class, null, "activityId", activityId);
    }

    public static void analysisByWeek(Context ctx, int activityId) {
        send(ctx, "analysisByWeek", AnalysisByWeekResponse.class, null, "activityId", activityId);
    }

    public static void analysisMap(Context ctx, int activityId, int distance) {
        send(ctx, "analysisMap", AnalysisMapResponse.class, null, "activityId", activityId, "distance", distance);
    }

    public static void getExcelUrl(Context ctx, int activityId) {
        send(ctx, "getExcelUrl", GetExcelUrlResponse.class, null, "activityId", activityId);
    }

    public static void clickCancel(Context ctx, int activityId, NetLocalInterface<ClickCancelRespnse> cb) {
        send(ctx, "clickCancel", ClickCancelRespnse.class, cb, "activityId", activityId);
    }

    public static void cancelActivity(Context ctx, int activityId, NetLocalInterface<CancelActivityResponse> cb) {
        send(ctx, "cancelActivity", CancelActivityResponse.class, cb, "activityId", activityId);
    }

    /** Cancels the given sign-ups (ids "3,7") of an activity and refunds them. */
    public static void cancelSignUp(Context ctx, int activityId, String joinIds, NetLocalInterface<CancelActivityResponse> cb) {
        // joinIds is sent as given, and a null joinIds drops the field from the form.
        send(ctx, "cancelSignUp", CancelActivityResponse.class, cb, "activityId", activityId, "joinIds", joinIds);
    }

    public static void findByYear(Context ctx, int year, NetLocalInterface<FindByYearResponse> cb) {
        send(ctx, "findByYear", FindByYearResponse.class, cb, "year", year);
    }

    public static void findOnlookersDetail(Context ctx, int showId) {
        send(ctx, "findOnlookersDetail", FindOnlookersDetailResponse.class, null, "showId", showId);
    }

    /** A new show-off post; status 1 publishes it, 2 saves it as a draft. */
    public static void addShow(Context ctx, String activityName, int schoolId, String activityId, String activityCover, String activityOriginalImage, int status) {
        // Null string fields, such as a missing activityId, are left out of the form rather than
        // sent as "null".
        send(ctx, "addShow", AddShowRestponse.class, null, "activityName", activityName, "schoolId", schoolId, "activityId", activityId,
                "activityCover", activityCover, "activityOriginalImage", activityOriginalImage, "status", status);
    }

    /** The same fields for the existing post showId. */
    public static void saveShow(Context ctx, int showId, String activityName, int schoolId, String activityId, String activityCover, String activityOriginalImage, int status) {
        send(ctx, "saveShow", SaveShowRestponse.class, null, "showId", showId, "activityName", activityName, "schoolId", schoolId, "activityId", activityId,
                "activityCover", activityCover, "activityOriginalImage", activityOriginalImage, "status", status);
    }

    public static void findByUserId(Context ctx, int type, NetLocalInterface<ActivityActivityFindByUserIdResponse> cb, boolean dialog) {
        // Builds the form itself so that the caller decides whether a loading dialog is shown.
        send(ctx, url("findByUserId"), form("type", type), ActivityActivityFindByUserIdResponse.class, cb, dialog);
    }

    public static void queryAllHotWord(Context ctx) {
        // Sent outside send. The reply is closed unread and failures are ignored, so nothing
        // reaches EventBus or a callback.
        CLIENT.newCall(new Request.Builder().url(url("queryAllHotWord")).post(form()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }

    public static void qrcodeyanz(Context ctx, int activityId, String text) {
        send(ctx, "qrcodeyanz", QrcodeyanzResponse.class, null, "activityId", activityId, "text", text);
    }

    public static void getPoster(Context ctx, int type) {
        // The reply goes to EventBus. The overload below sends the same request to a callback
        // instead.
        send(ctx, "getPoster", GetPosterResponse.class, null, "type", type);
    }

    public static void getPoster(Context ctx, int type, NetLocalInterface<GetPosterResponse> cb) {
        send(ctx, "getPoster", GetPosterResponse.class, cb, "type", type);
    }

    public static void selectShareIntegral(Context ctx, int activityId, NetLocalInterface<SelectShareIntegralResponse> cb) {
        send(ctx, "selectShareIntegral", SelectShareIntegralResponse.class, cb, "activityId", activityId);
    }

    public static void queryMySchool(Context ctx) {
        // Sends only userId. A 200 reply refills the MY_SCHOOL list in LocalDataStore before it is
        // posted on EventBus.
        send(ctx, "queryMySchool", QueryMySchoolResponse.class, null);
    }

    public static void queryAnalysis(Context ctx, int activityId) {
        send(ctx, "queryAnalysis", QueryAnalysisResponse.class, null, "activityId", activityId);
    }

    public static void schoolInfo(Context ctx, int schoolId, NetLocalInterface<SchoolInfoBean> cb) {
        // School requests go to DRABEDEX_BASE_URL instead of BASE_ACTIVITY and always show a
        // loading dialog.
        send(ctx, BaseUrls.DRABEDEX_BASE_URL + "/schoolInfo", form("schoolId", schoolId), SchoolInfoBean.class, cb, true);
    }

    public static void schoolRepetitionAddSchool(Context ctx, String name, double longitude, double latitude, NetLocalInterface<SchoolRepetitionResponse> cb) {
        // The coordinates go as decimal strings, so a longitude of 116.4 is sent as "116.4".
        send(ctx, BaseUrls.DRABEDEX_BASE_URL + "/schoolRepetitionAddSchool",
                form("name", name, "longitude", longitude, "latitude", latitude), SchoolRepetitionResponse.class, cb, true);
    }

    public static void findTackActivity(Context ctx, int typeId, boolean boutique, int enterType, int page, NetLocalInterface<FindTackActivityResponse> cb) {
        // boutique is sent as 1 or 0 rather than true or false.
        send(ctx, "findTackActivity", FindTackActivityResponse.class, cb, "typeId", typeId, "boutique", boutique ? 1 : 0, "enterType", enterType, "page", page);
    }

    public static void findnum(Context ctx, FindnumRequest request, NetLocalInterface<FindnumResponse> cb) {
        // The fields are read from request while the form is built, so the page the caller set
        // just before this call is the one sent.
        send(ctx, "findnum", FindnumResponse.class, cb, "activityId", request.getActivityId(), "page", request.getPage(), "type", request.getType());
    }
}

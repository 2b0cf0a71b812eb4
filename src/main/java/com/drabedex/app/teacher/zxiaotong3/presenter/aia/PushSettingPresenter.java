/*
 * initPresenter fires five requests at once, each through go, which subscribes on the IO thread
 * and calls back on the main thread. The first four report through loaded, which records the slot
 * in change and flag and redraws the view after each answer, in arrival order. Each save passes
 * through save, which reduces the answer to one boolean. On success, the matching cached fields
 * (feedback, report times, photo setting, day timeline) are updated, so later reads match what was
 * stored without reloading.
 */
package com.drabedex.app.teacher.zxiaotong3.presenter.aia;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.api.AiApi;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.TimeLineBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetCountPushSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushWayResponse;
import com.drabedex.app.teacher.zxiaotong3.view.aia.PushSettingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a school's push settings in four requests (push way, feedback, report times, photo setting; change[i] =
 * request i answered) plus the notice text, and saves each change.
 */
public class PushSettingPresenter extends BaseIPresenter<PushSettingView> {
    public static final String SCHOOLID = "SCHOOLID";
    public static final String HEADER = "HEADER";
    public static final String SCHOOLNAME = "SCHOOLNAME";

    /** MODE_ADD: the school has no photo setting yet. */
    public enum Mode {MODE_ADD, MODE_UPDATE}

    public boolean[] change = new boolean[4];
    /**
     * flag[i] is true when request i succeeded. The view receives this same array on every call,
     * so it also sees slots filled later.
     */
    private final Boolean[] flag = {false, false, false, false};
    /**
     * Feedback switch and time, set by a load with data or by a successful
     * updatePushFeedbackSetting.
     */
    public int mPushStatus;
    public String mPushTime;
    /**
     * Replaced only by a load whose day, week and month beans are all present.
     * updateCountSchoolPushSetting relies on this when it reads getDay() and getWeek().
     */
    public GetCountPushSettingResponse.DataBean notePush = new GetCountPushSettingResponse.DataBean();
    /**
     * Changed here only by a successful insetOneDayProcess; initPresenter does not load it.
     */
    public TimeLineBeanEntity timeLineBeanEntity = new TimeLineBeanEntity();
    private int mRecommendStatus, mRecommendNum, mOpenUnhappy, mUnhappyNum;
    /**
     * Becomes MODE_UPDATE once the photo setting loads with data or a photo save succeeds, and
     * nothing here sets it back.
     */
    private Mode mode = Mode.MODE_ADD;

    private interface Next<T> {
        void on(T t);
    }

    public PushSettingPresenter(PushSettingView view) {
        super(view);
    }

    private String schoolId() {
        return getIntent().getStringExtra(SCHOOLID);
    }

    private AiApi api() {
        return NetHelper.instance().getAiApi();
    }

    /**
     * Every request of this presenter goes this way. next receives each emitted answer; error runs
     * after BaseNetCallBack's own onError handling.
     */
    private <T> void go(Observable<T> o, Next<T> next, Runnable error) {
        o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseNetCallBack<T>() {
            @Override
            public void onNext(T t) {
                next.on(t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                error.run();
            }
        }.openLoadingDialog(null));
    }

    /**
     * Both view calls get the whole array after each of the four answers. The view is therefore
     * told up to four times and can read change to see which slots are still pending.
     */
    private void loaded(int i, boolean ok) {
        change[i] = true;
        flag[i] = ok;
        mView.onNetError(flag);
        mView.onNetContent(flag);
    }

    /** A save: toasts a failure, then reports. */
    private void save(Observable<BaseResponse> o, Next<Boolean> done) {
        // A code other than 200 toasts the server message and reports false. A network error
        // toasts a fixed text and also reports false, so done runs for failures too.
        go(o, r -> {
            if (r.getCode() != 200) showToast(r.getMsg());
            done.on(r.getCode() == 200);
        }, () -> {
            showToast("网络错误");
            done.on(false);
        });
    }

    @Override
    public void initPresenter() {
        go(api().getPushWay(schoolId()), r -> {
            // Success needs code 200 and a body. A null period list is replaced by an empty one
            // before the view gets it, so setPushWay later serialises an empty list instead of
            // null.
            boolean ok = r.getCode() == 200 && r.getData() != null;
            if (ok) {
                if (r.getData().getAiCheckingInPeriodList() == null) r.getData().setAiCheckingInPeriodList(new ArrayList<>());
                mView.onAuto(r.getData());
            }
            loaded(0, ok);
        }, () -> loaded(0, false));
        go(api().getPushFeedbackSetting(schoolId()), r -> {
            boolean ok = r.getCode() == 200 && r.getData() != null;
            if (ok) {
                mPushStatus = r.getData().getPushStatus();
                mPushTime = r.getData().getPushTime();
                mView.onPushFeedback(r.getData());
            }
            loaded(1, ok);
        }, () -> loaded(1, false));
        go(api().getCountSchoolPushSetting(schoolId()), r -> {
            // All three report beans must be present. Otherwise the slot counts as failed and
            // notePush keeps its previous value.
            boolean ok = r.getCode() == 200 && r.getData() != null && r.getData().getDay() != null && r.getData().getWeek() != null && r.getData().getMonth() != null;
            if (ok) {
                notePush = r.getData();
                mView.onNotePush(notePush);
            }
            loaded(2, ok);
        }, () -> loaded(2, false));
        go(api().selectAiSettingImg(schoolId()), r -> {
            // Success here needs only code 200. No data means the school has no photo setting yet:
            // the slot still counts as loaded, mode stays MODE_ADD and the cached photo fields
            // stay 0.
            if (r.getCode() == 200 && r.getData() != null) {
                mode = Mode.MODE_UPDATE;
                mRecommendStatus = r.getData().getRecommendStatus();
                mRecommendNum = r.getData().getRecommendNum();
                mOpenUnhappy = r.getData().getOpenUnhappy();
                mUnhappyNum = r.getData().getUnhappyNum();
                mView.onPicSetting(r.getData());
            }
            loaded(3, r.getCode() == 200);
        }, () -> loaded(3, false));
        // Not tracked in change or flag, and a failure is silent; only a 200 answer with data
        // reaches the view.
        go(api().getCheckWorkPushMsgModle(schoolId()), r -> {
            if (r.getCode() == 200 && r.getData() != null) mView.onCheckFrom(r.getData());
        }, () -> {
        });
    }

    /** Saves the attendance and notice settings. */
    public void setPushWay(GetPushWayResponse.DataBean d) {
        // The period list goes as a JSON string built by Gson; every other field is sent as read
        // from the bean.
        save(api().setPushWay(schoolId(), d.getPushWay(), d.getMorningTime(), d.getPmTime(), d.getIsCheckingIn(), d.getIsToSchoolMessage(),
                d.getIsLeaveSchoolMessage(), d.getIsNoToSchoolMessage(), d.getNoToSchoolTime(), d.getNoToSchoolManualTime(),
                new Gson().toJson(d.getAiCheckingInPeriodList())), ok -> {
            if (ok) showToast("设置成功");
        });
    }

    public void updateAiSettingImgRecommendStatus(int status) {
        save(api().updateAiSettingImgRecommendStatus(schoolId(), status), ok -> {
            // The cached status follows only a successful save, while the view hears the result
            // either way.
            if (ok) mRecommendStatus = status;
            mView.onPicSetting(ok);
        });
    }

    public void updatePushFeedbackSetting(int status, String time) {
        save(api().updatePushFeedbackSetting(schoolId(), status, time), ok -> {
            if (ok) {
                mPushStatus = status;
                mPushTime = time;
            }
            mView.onPushFeedbackSetting(ok);
        });
    }

    /** Saves the time of the report of countType (the day or the week report); week as stored (1 = Sunday). */
    public void updateCountSchoolPushSetting(String time, int week, int countType) {
        save(api().updateCountSchoolPushSetting(schoolId(), time, week, countType), ok -> {
            if (ok) {
                // The day bean is chosen only when its countType matches; any other countType
                // writes to the week bean. getDay() and getWeek() must be non-null, which holds
                // after a successful load.
                GetCountPushSettingResponse.DataBean.CountBean b = notePush.getDay().getCountType() == countType ? notePush.getDay() : notePush.getWeek();
                b.setPushTime(time);
                b.setWeek(week);
                b.setDefaultStatus(1);
            }
            // Reported for failures too, after save has toasted the reason.
            mView.onNotePushSetting(ok);
        });
    }

    public void insertAiSettingImg(int recommendStatus, int open, int unhappy, int pushNumb, String proportion) {
        // Insert and update end alike in picSaved; getMode tells which of the two applies.
        save(api().insertAiSettingImg(schoolId(), recommendStatus, open, unhappy, pushNumb, proportion), ok -> picSaved(ok, open, unhappy, pushNumb));
    }

    public void SetSelectAiSettingImg(int recommendStatus, int open, int unhappy, int pushNumb, String proportion) {
        save(api().setSelectAiSettingImg(schoolId(), recommendStatus, open, unhappy, pushNumb, proportion), ok -> picSaved(ok, open, unhappy, pushNumb));
    }

    /**
     * Only open, unhappy and pushNumb are cached. recommendStatus and proportion are sent but not
     * kept here.
     */
    private void picSaved(boolean ok, int open, int unhappy, int pushNumb) {
        if (ok) {
            mode = Mode.MODE_UPDATE;
            mOpenUnhappy = open;
            mUnhappyNum = unhappy;
            mRecommendNum = pushNumb;
        }
        mView.onPicSetting(ok);
    }

    /**
     * Arguments pair as start and end of breakfast, lunch, dinner and nap, followed by arrival and
     * leave times.
     */
    public void insetOneDayProcess(String bs, String be, String ls, String le, String ds, String de, String ss, String se, String arrive, String leave) {
        save(api().insetOneDayProcess(schoolId(), bs, be, ls, le, ds, de, ss, se, arrive, leave), ok -> {
            if (ok) {
                TimeLineBeanEntity t = timeLineBeanEntity;
                t.setBreakfastTimeSt(bs);
                t.setBreakfastTimeEn(be);
                t.setLunchTimeSt(ls);
                t.setLunchTimeEn(le);
                t.setDinnerTimeSt(ds);
                t.setDinnerTimeEn(de);
                t.setLunchSleepTimeSt(ss);
                t.setLunchSleepTimeEn(se);
                t.setArriveTime(arrive);
                t.setLeaveTime(leave);
            }
            // Judged from the cached entity, so after a failed save it reflects what was stored
            // before. Only arrival, leave and the four start times must be non-empty; end times
            // are not checked.
            TimeLineBeanEntity t = timeLineBeanEntity;
            mView.onOneDaySetting(!TextUtils.isEmpty(t.getArriveTime()) && !TextUtils.isEmpty(t.getBreakfastTimeSt()) && !TextUtils.isEmpty(t.getLunchTimeSt())
                    && !TextUtils.isEmpty(t.getDinnerTimeSt()) && !TextUtils.isEmpty(t.getLunchSleepTimeSt()) && !TextUtils.isEmpty(t.getLeaveTime()));
        });
    }

    /** Enables pushing photos and data to parents. */
    public void setToParent() {
        // The view gets true only for a 200 answer.
        save(api().setToParent(schoolId()), ok -> mView.onSetToParent(ok));
    }

    /** The attendance days, e.g. {1: "一", 3: "三"} -> "周一、周三". */
    public String getWeekDayString(HashMap<Integer, String> days) {
        StringBuilder b = new StringBuilder();
        // The TreeMap orders days by key, so {3: "三", 1: "一"} also gives "周一、周三". An empty map
        // gives an empty string.
        for (String d : new TreeMap<>(days).values()) b.append(b.length() == 0 ? "周" : "、周").append(d);
        return b.toString();
    }

    /**
     * 0 until a photo-setting load with data or a successful save sets them.
     */
    public int getmRecommendStatus() { return mRecommendStatus; }
    public int getmRecommendNum() { return mRecommendNum; }
    public int getmOpenUnhappy() { return mOpenUnhappy; }
    public int getmUnhappyNum() { return mUnhappyNum; }
    public Mode getMode() { return mode; }
}

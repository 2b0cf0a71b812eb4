package com.drabedex.app.teacher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.drabedex.app.teacher.app.ApplicationDelegate;
import com.drabedex.app.teacher.app.ApplicationDelegate2021;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.video.VideoService;
import com.library.app.wrapper.utils.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The Application: forwards its lifecycle to the ApplicationDelegate, keeps the list of screens
 * that a flow adds (addActivity / removeActivity), and starts the SDKs that need the user's
 * privacy-policy consent ("SP_HOME_GUIDE_INFO") once it is given.
 */
public class MyApplication extends Application {
    private static MyApplication instance;
    private static final List<Activity> activityList = new ArrayList<>();
    private final ApplicationDelegate delegate = new ApplicationDelegate2021();
    private boolean sensitiveSdksStarted;
    private VideoService videoService;

    public interface OnVideoServiceListener {
        void onVideoService(VideoService videoService);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance != null ? instance : AppContext.ctx();
    }

    public static Context getContext() {
        return getAppContext();
    }

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) activityList.add(activity);
    }

    /** Closes every screen added with addActivity and empties the list. */
    public static void removeActivity() {
        List<Activity> list = new ArrayList<>(activityList);
        activityList.clear();
        for (Activity a : list) if (!a.isFinishing()) a.finish();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        delegate.attachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        delegate.onCreate(this);
        if (MySPreferences.getBoolean("SP_HOME_GUIDE_INFO")) initSensitiveSdksAfterPrivacyPolicyAgreed();
    }

    /** Starts what needs the user's consent (crash reporting); once per process. */
    public void initSensitiveSdksAfterPrivacyPolicyAgreed() {
        if (sensitiveSdksStarted) return;
        sensitiveSdksStarted = true;
        delegate.onDelayInitialize(this);
    }

    /** A video screen opens: the video service is set up once per process. */
    public void onActivityCreate() {
        if (videoService == null) videoService = new VideoService(this);
    }

    public void getVideoService(OnVideoServiceListener listener) {
        onActivityCreate();
        listener.onVideoService(videoService);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        delegate.onTerminate(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        delegate.onTrimMemory(this, level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        delegate.onLowMemory(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        delegate.onConfigurationChanged(this, newConfig);
    }
}

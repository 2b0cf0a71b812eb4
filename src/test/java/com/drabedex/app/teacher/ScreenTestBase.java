package com.drabedex.app.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.drabedex.app.teacher.server.ServerStandIn;
import com.umeng.socialize.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.*;
import java.util.function.Consumer;

/** Base of screen tests: the server stand-in, and screens opened as their callers start them, all closed after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
    protected ServerStandIn server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn().start();
    }

    /** Runs what taps left queued (ButterKnife re-enables clicks through the looper), then closes all. */
    @After
    public void stopAll() throws Exception {
        ShadowLooper.idleMainLooper();
        closeAll();
        ShareAction.lastBoard = ShareAction.lastShare = null;
        ShareAction.answer = null;
        UMShareAPI.users.clear();
        UMShareAPI.authError = null;
        server.shutdown();
    }

    /** Closes every screen opened so far (they leave EventBus). */
    protected void closeAll() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    protected <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> c : opened) if (c.get() == screen) return (ActivityController<T>) c;
        throw new AssertionError("not opened here");
    }

    /** Runs a screen's starter from a plain activity, as its callers do, and opens what it started. */
    protected <T extends Activity> T startFrom(Class<T> type, Consumer<Activity> starter) {
        return open(type, Texts.started(starter));
    }

    /** The screen the activity started last. */
    protected static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    protected static String nextName(Activity a) {
        return next(a).getComponent().getClassName();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}

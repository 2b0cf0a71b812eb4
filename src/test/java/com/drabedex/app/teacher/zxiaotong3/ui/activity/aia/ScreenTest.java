package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Base of the AI screen tests: the server stand-in, screens opened (closed after, for EventBus), views found by text. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static final String AI = "/school-ai-web-1/", A = AI + "aia/";
    protected ServerStandIn server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new ServerStandIn().start();
    }

    @After
    public void closeAll() throws Exception {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        server.shutdown();
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        clicks();
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    ActivityController<?> of(Activity a) {
        for (ActivityController<?> c : opened) if (c.get() == a) return c;
        return null;
    }

    /** ButterKnife takes one click per main-looper turn; a turn left pending by an earlier test would block it. */
    static void clicks() {
        try {
            java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            f.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A click on a view that ButterKnife binds. */
    static void click(View v) {
        clicks();
        v.performClick();
    }

    /** The request made count-th to path, waiting for it. */
    ServerStandIn.Request sent(String path, int count) {
        Idle.until(() -> server.requests(path).size() >= count);
        return server.requests(path).get(count - 1);
    }

    /** The most recently started screen, waiting for it. */
    static Intent next() {
        Intent[] n = new Intent[1];
        Idle.until(() -> (n[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return n[0];
    }

    /** The most recently started screen, which must be of type c. */
    static Intent opened(Class<?> c) {
        Intent i = next();
        org.junit.Assert.assertEquals(c.getName(), name(i));
        return i;
    }

    static String name(Intent i) {
        return i.getComponent().getClassName();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The first shown TextView whose text contains s, or null. */
    static TextView find(View v, String s) {
        if (v == null || !v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), s);
                if (t != null) return t;
            }
        }
        return null;
    }

    static TextView find(Activity a, String s) {
        return find(a.getWindow().getDecorView(), s);
    }

    static void waitText(Activity a, String s) {
        Idle.until(() -> find(a, s) != null);
    }

    /** Clicks the view with the text, or the nearest parent that takes clicks (a list row). */
    static void tap(Activity a, String s) {
        View v = find(a, s);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps WeChat on the share board; the share succeeds. */
    static com.umeng.socialize.media.UMWeb share() {
        com.umeng.socialize.ShareAction.answer = "ok";
        org.junit.Assert.assertTrue(com.umeng.socialize.ShareAction.clickBoard("wx"));
        Idle.until(() -> "分享成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        return (com.umeng.socialize.media.UMWeb) com.umeng.socialize.ShareAction.lastShare.media;
    }

    /** Gives the screen window focus (Robolectric does not). */
    void focus(Activity a) {
        of(a).windowFocusChanged(true);
    }
}

package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabedex.app.teacher.Idle;
import com.drabedex.app.teacher.ScreenTestBase;
import com.drabedex.app.teacher.server.ServerStandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Base of the AI screen tests: ScreenTestBase's server and screens, opened with clicks let through; views found by text. */
public abstract class ScreenTest extends ScreenTestBase {
    static final String AI = "/school-ai-web-1/", A = AI + "aia/";

    /** ButterKnife takes one click per main-looper turn; a turn left pending by an earlier test would block it. */
    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        Idle.clicksOn();
        T screen = super.open(type, intent);
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /** A click on a view that ButterKnife binds. */
    static void click(View v) {
        Idle.clicksOn();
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
        controller(a).windowFocusChanged(true);
    }
}

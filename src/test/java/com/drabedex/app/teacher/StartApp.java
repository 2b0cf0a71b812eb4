/*
 * Walks the app's start-up path in one Robolectric run, beginning with the launch intent the
 * package manager resolves. Each screen is opened, then the main looper is idled between short
 * real-time sleeps so the test server's replies arrive. First-run dialogs get their agree button
 * tapped, and the next started screen is taken up in turn. The guide pager is passed by hand and
 * the main screen's tabs are visited. Everything seen is printed rather than asserted.
 */
package com.drabedex.app.teacher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.drabedex.app.teacher.activity.GuideActivity;
import com.drabedex.app.teacher.activity.MainActivity;
import com.drabedex.app.teacher.server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command: runs the launcher that the manifest names, with the backend stand-in, agrees
 * to the first-run dialogs and prints each screen that opens with its visible text.
 * Not a test of its own (surefire runs it only when asked for by name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ServerStandIn server = new ServerStandIn().start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Dialog> seen = new ArrayList<>();
        // Follows at most four screens; the loop ends early once a screen starts nothing.
        for (int screens = 0; intent != null && screens < 4; screens++) {
            Activity activity = open(intent);
            // Cleared so the inner loop waits for this screen to start the next one.
            intent = null;
            // Up to 40 ticks of 100 ms, about 4 s per screen; sleeping before idling lets network
            // threads finish so their callbacks are queued when the looper runs.
            for (int tick = 0; tick < 40 && intent == null; tick++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // getLatestDialog keeps returning the same dialog on later ticks, so the seen list
                // makes each dialog print and get tapped only once.
                if (dialog != null && dialog.isShowing() && !seen.contains(dialog)) {
                    seen.add(dialog);
                    System.out.println("  dialog: " + texts(dialog.getWindow().getDecorView()));
                    // Only a shown, clickable text view whose label contains the search text but
                    // not 不同意 is taken, so a refuse button embedding the same characters is
                    // skipped.
                    View agree = find(dialog.getWindow().getDecorView(), "同意");
                    if (agree != null) {
                        System.out.println("  (taps " + ((TextView) agree).getText() + ")");
                        agree.performClick();
                    }
                }
                intent = shadowOf(app).getNextStartedActivity();
            }
            // Waiting alone does not move past the guide, so the test swipes and taps through it.
            if (intent == null && activity instanceof GuideActivity) intent = passGuide((GuideActivity) activity, app);
            if (intent == null) System.out.println("  (stays on " + activity.getClass().getSimpleName() + ")");
            if (activity instanceof MainActivity) showTabs(activity);
        }
        server.shutdown();
    }

    /** Swipes to the guide's last page and taps its button. */
    private static Intent passGuide(GuideActivity guide, Application app) {
        ViewPager pager = guide.findViewById(R.id.guide_pager);
        // Jumps to the last index, e.g. item 2 of three pages.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            // Several page fragments can be attached at once; the one whose index argument equals
            // the current item is the last page now showing.
            if (page.getArguments().getInt("index") == pager.getCurrentItem()) {
                System.out.println("  (swipes to the last page: " + texts(page.requireView()) + ", taps its button)");
                page.requireView().findViewById(R.id.bottom_image).performClick();
            }
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static void showTabs(Activity main) {
        // Home comes last, so the main screen ends back on the home tab.
        for (int tab : new int[]{R.id.rb_main_party, R.id.rb_main_ai, R.id.rb_main_my, R.id.rb_main_home}) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("  tab " + ((TextView) main.findViewById(tab)).getText() + ": "
                    + texts(main.findViewById(R.id.fragme)));
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The component's class name decides which activity class Robolectric builds.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getSimpleName());
        System.out.println("  text: " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /**
     * Collects non-empty texts depth first; a view that is not shown yields nothing, and neither
     * does anything beneath it.
     */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first match in depth-first order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && view.isClickable() && ((TextView) view).getText().toString().contains(text)
                && !((TextView) view).getText().toString().contains("不同意")) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

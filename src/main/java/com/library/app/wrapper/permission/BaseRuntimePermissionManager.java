/*
 * Collects runtime permissions and asks Android only for those not yet held, reporting granted and
 * denied lists through Results. apply() splits the set with checkSelfPermission and may show an
 * explanation dialog. It then has the retained RequestFragment call requestPermissions under a
 * fresh code. onRequestPermissionsResult sorts the answer, and the permissions already held are
 * merged back in. easyApply turns a denial into a dialog that opens the app's settings page.
 */
package com.library.app.wrapper.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.library.app.wrapper.utils.AppContext;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions. Permissions already held are not asked again; the missing ones are asked
 * (after the explanation dialog, when one is set) through a hidden fragment, and the callback gets the Results.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRuntimePermissionManager<T extends BaseRuntimePermissionManager<T>> {

    public interface Callback {
        void onResults(Results results);
    }

    public static class Results {
        private final List<String> granted, denied;

        public Results(List<String> granted, List<String> denied) {
            this.granted = granted;
            this.denied = denied;
        }

        public boolean isAllGranted() {
            // All granted means the denied list is empty, so an empty permission set counts as all
            // granted.
            return denied.isEmpty();
        }

        public List<String> getGranted() {
            return granted;
        }

        public List<String> getDenied() {
            return denied;
        }
    }

    protected final Activity activity;
    /**
     * A LinkedHashSet drops duplicate permissions and keeps the order they were added, which is
     * also the order they are asked in.
     */
    private final Set<String> permissions = new LinkedHashSet<>();
    private String explanationTitle, explanationContent;

    protected BaseRuntimePermissionManager(Activity activity) {
        this.activity = activity;
    }

    protected T add(String... perms) {
        for (String p : perms) if (p != null) permissions.add(p);
        return (T) this;
    }

    /** A dialog shown before the system asks, saying why the permissions are needed. */
    public T explanation(String title, String content) {
        explanationTitle = title;
        explanationContent = content;
        return (T) this;
    }

    public void apply(final Callback callback) {
        final List<String> granted = new ArrayList<>(), missing = new ArrayList<>();
        for (String p : permissions) {
            // With a null activity, the check uses the application Context.
            if (ContextCompat.checkSelfPermission(activity != null ? activity : AppContext.ctx(), p) == PackageManager.PERMISSION_GRANTED) granted.add(p);
            else missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onResults(new Results(granted, missing));
            return;
        }
        // Without a FragmentActivity no request fragment can be added, so the missing permissions
        // are reported as denied without asking.
        if (!(activity instanceof FragmentActivity)) {
            callback.onResults(new Results(granted, missing));
            return;
        }
        Runnable ask = () -> RequestFragment.request((FragmentActivity) activity, missing.toArray(new String[0]), (g, d) -> {
            // Permissions held before the request go to the front of the granted list, ahead of
            // those just granted.
            g.addAll(0, granted);
            callback.onResults(new Results(g, d));
        });
        // The dialog appears when either the title or the content is set. Its cancel button
        // reports every missing permission as denied without asking the system.
        if (explanationTitle == null && explanationContent == null) {
            ask.run();
        } else {
            new AlertDialog.Builder(activity).setTitle(explanationTitle).setMessage(explanationContent).setCancelable(false)
                    .setPositiveButton("确定", (d, w) -> ask.run())
                    .setNegativeButton("取消", (d, w) -> callback.onResults(new Results(granted, missing)))
                    .show();
        }
    }

    /** Runs the action when every permission is held; otherwise offers the app's settings page. */
    public void easyApply(final Runnable onGranted) {
        apply(results -> {
            if (results.isAllGranted()) {
                onGranted.run();
            } else if (activity != null && !activity.isFinishing()) {
                new AlertDialog.Builder(activity).setTitle("权限提示").setMessage("缺少必要的权限，无法使用该功能，请在设置中开启")
                        .setPositiveButton("去设置", (d, w) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                        .setNegativeButton("取消", null).show();
            }
        });
    }

    interface ResultListener {
        void onResult(List<String> granted, List<String> denied);
    }

    /** Hidden fragment that asks the system and reports the answer. */
    public static class RequestFragment extends Fragment {
        private static final String TAG = "wrapper.permission.RequestFragment";
        private static int nextCode = 1;
        private final java.util.Map<Integer, ResultListener> listeners = new java.util.HashMap<>();
        private final java.util.Map<Integer, String[]> pending = new java.util.HashMap<>();

        static void request(FragmentActivity activity, String[] perms, ResultListener listener) {
            FragmentManager fm = activity.getSupportFragmentManager();
            RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
            if (f == null) {
                f = new RequestFragment();
                fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
            }
            // Codes cycle through 0 to 255: the first call gives 1, and the 256th gives 0.
            int code = (nextCode++ & 0xff);
            f.listeners.put(code, listener);
            f.pending.put(code, perms);
            // The listener and the asked permissions are stored under the code before the request,
            // so the result callback can find both.
            f.requestPermissions(perms, code);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            ResultListener l = listeners.remove(requestCode);
            String[] asked = pending.remove(requestCode);
            // The pending entry is removed even when no listener is found, so both maps drop the
            // code together.
            if (l == null) return;
            // Android gives an empty permission array when the request was interrupted. It is
            // replaced by the permissions that were asked, so each of them is reported as denied.
            if (perms.length == 0 && asked != null) perms = asked;
            List<String> g = new ArrayList<>(), d = new ArrayList<>();
            // A permission with no matching result entry counts as denied. For example, perms [A,
            // B] with results [GRANTED] gives g = [A] and d = [B].
            for (int i = 0; i < perms.length; i++) (i < results.length && results[i] == PackageManager.PERMISSION_GRANTED ? g : d).add(perms[i]);
            l.onResult(g, d);
        }
    }
}

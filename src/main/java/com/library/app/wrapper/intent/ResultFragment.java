/*
 * Starts a screen for a result through one hidden, retained fragment per activity, and routes each
 * result to the callback stored under its request code. start() finds or adds the fragment, stores
 * the callback under a fresh code and lets the starter launch with that code. onActivityResult
 * removes the callback before calling it, so it runs at most once.
 */
package com.library.app.wrapper.intent;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/** Hidden fragment that starts a screen for a result and hands the result to a callback. */
public class ResultFragment extends Fragment {
    public interface Callback {
        void onResult(int resultCode, Intent data);
    }

    public interface Starter {
        void start(Fragment fragment, int requestCode);
    }

    private static final String TAG = "wrapper.intent.ResultFragment";
    private static int nextCode = 1;
    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public static void start(FragmentActivity activity, Starter starter, Callback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment f = (ResultFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new ResultFragment();
            // commitNow attaches the fragment before the starter uses it, and the state-loss
            // variant lets this run after the activity has saved its state.
            fm.beginTransaction().add(f, TAG).commitNowAllowingStateLoss();
        }
        // Codes run from 0x100 to 0x1ff. The first call gives 0x101 (257), the 255th gives 0x1ff,
        // and the 256th wraps back to 0x100.
        int code = 0x100 + (nextCode++ & 0xff);
        f.callbacks.put(code, callback);
        starter.start(f, code);
    }

    public static void start(FragmentActivity activity, final Intent intent, Callback callback) {
        start(activity, (fragment, code) -> fragment.startActivityForResult(intent, code), callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback c = callbacks.remove(requestCode);
        if (c != null) c.onResult(resultCode, data);
        else super.onActivityResult(requestCode, resultCode, data);
    }
}

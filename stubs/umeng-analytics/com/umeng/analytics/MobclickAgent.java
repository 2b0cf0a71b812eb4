/*
 * Stand-in for UMeng analytics' MobclickAgent (the real SDK sends to UMeng's servers, and its obfuscated
 * classes fail the JVM's verifier here). It keeps what the app reports, for a run to read.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {
    /** Event ids, page starts/ends ("start:"/"end:" + page) and sign-ins ("signIn:" + id), in order. */
    public static final List<String> reported = new ArrayList<>();

    public static void onEvent(Context context, String eventId) {
        reported.add(eventId);
    }

    public static void onPageStart(String page) {
        reported.add("start:" + page);
    }

    public static void onPageEnd(String page) {
        reported.add("end:" + page);
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String id) {
        reported.add("signIn:" + id);
    }
}

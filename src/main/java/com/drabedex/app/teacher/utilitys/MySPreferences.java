/*
 * Static access to one private SharedPreferences file, looked up through the application context
 * on every call. Writes use apply(), which returns at once and saves in the background. Reads made
 * right afterwards already see the new value.
 */
package com.drabedex.app.teacher.utilitys;

import android.content.Context;
import android.content.SharedPreferences;

import com.library.app.wrapper.utils.AppContext;

/** The app's settings, kept in SharedPreferences. Unset: long -1, int 0, boolean false, String "". */
public class MySPreferences {
    /**
     * The file name; renaming it would start from empty settings.
     */
    public static final String NAME = "drabedex_sp";
    public static final String SP_Colse_QQ = "SP_Colse_QQ";
    public static final String SP_Colse_WEIXIN = "SP_Colse_WEIXIN";
    public static final String ACTION_AI_FIRST = "ACTION_AI_FIRST";

    private static SharedPreferences sp() {
        return AppContext.ctx().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getStringData(String key) {
        return sp().getString(key, "");
    }

    public static void setStringData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static long getLong(String key) {
        // An unset long reads as -1, so a stored -1 cannot be told apart from no value.
        return sp().getLong(key, -1);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static int getInt(String key) {
        // An unset int reads as 0, likewise indistinguishable from a stored 0.
        return sp().getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}

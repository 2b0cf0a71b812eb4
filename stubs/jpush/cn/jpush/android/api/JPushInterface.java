/*
 * Stand-in for the JPush client SDK's cn.jpush.android.api.JPushInterface. No push service is here:
 * the calls only keep the state a real service would hold (tags, alias, stopped, the last sequence
 * number) in statics a run can read or reset.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    public static final Set<String> tags = new LinkedHashSet<>();
    public static String alias;
    public static boolean stopped;
    public static int lastSequence;

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags.clear();
        tags.addAll(newTags);
    }

    public static void deleteTags(Context context, int sequence, Set<String> oldTags) {
        lastSequence = sequence;
        tags.removeAll(oldTags);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    /** Keeps the tags JPush accepts: 1-40 letters, digits, Chinese characters or _!@#$&*+=.| */
    public static Set<String> filterValidTags(Set<String> in) {
        Set<String> out = new LinkedHashSet<>();
        for (String t : in) if (t != null && t.matches("[\\w@!#$&*+=.|\\u4e00-\\u9fa5]{1,40}")) out.add(t);
        return out;
    }

    public static void resumePush(Context context) { stopped = false; }

    public static void stopPush(Context context) { stopped = true; }
}

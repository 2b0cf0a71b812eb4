/*
 * Stand-in for the CC (Bokecc) video SDK's cn.cc.android.sdk.VideoManager. No video cloud is here:
 * the calls answer on the main thread with what a run set: getAllPlayers with `playersJson` (a JSON
 * array of players), getPlayInfo with `playInfo.get(videoId)`; with nothing set, onFailure.
 */
package cn.cc.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cn.cc.android.sdk.callback.ResponseListener;

public class VideoManager {
    public static String playersJson;
    public static final Map<String, String> playInfo = new HashMap<>();

    public VideoManager(Context context) { }

    public void getAllPlayers(ResponseListener listener) { answer(playersJson, listener); }

    public void getPlayInfo(String videoId, String playerId, String quality, ResponseListener listener) {
        answer(playInfo.get(videoId), listener);
    }

    private static void answer(String body, ResponseListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (body != null) listener.onSuccess(body);
            else listener.onFailure(new IOException("video service unavailable"));
        });
    }
}

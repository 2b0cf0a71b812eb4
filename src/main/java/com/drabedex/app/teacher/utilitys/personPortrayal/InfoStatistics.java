package com.drabedex.app.teacher.utilitys.personPortrayal;

import android.content.Context;

import com.google.gson.Gson;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * "Person portrait" statistics: which pages the user opened, for how long, and what was done there. Actions are
 * collected and sent as JSON to BaseUrls.PERSON_PORTRAYAL every 20 actions and when the job stops.
 */
public class InfoStatistics {
    private static final int BATCH = 20;
    private static InfoStatistics instance;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Map<Integer, Long> entered = new HashMap<>();
    private final List<Map<String, Object>> actions = new ArrayList<>();

    public static synchronized InfoStatistics getIntance(Context context) {
        if (instance == null) instance = new InfoStatistics();
        return instance;
    }

    /** The page pageId was opened. */
    public void entranceAction(int pageId) {
        entered.put(pageId, System.currentTimeMillis());
    }

    /** The page pageId was left: its stay is recorded. */
    public void exitAction(int pageId) {
        Long start = entered.remove(pageId);
        long now = System.currentTimeMillis();
        add(pageId, 0, String.valueOf(start != null ? start : now), String.valueOf(now));
    }

    /** Something done on page pageId (type, with two free values). */
    public void setActionsInfo(int pageId, int type, String value1, String value2) {
        add(pageId, type, value1, value2);
    }

    /** Sends what is left and stops collecting for this run. */
    public void stopJob() {
        upload();
        entered.clear();
    }

    /** Sends what has been collected so far. */
    public void flush() {
        upload();
    }

    private synchronized void add(int pageId, int type, String value1, String value2) {
        Map<String, Object> a = new HashMap<>();
        a.put("pageId", pageId);
        a.put("type", type);
        a.put("value1", value1);
        a.put("value2", value2);
        a.put("time", System.currentTimeMillis());
        actions.add(a);
        if (actions.size() >= BATCH) upload();
    }

    private synchronized void upload() {
        if (actions.isEmpty()) return;
        Map<String, Object> body = new HashMap<>();
        body.put("userId", MySPreferences.getLong("userId"));
        body.put("actions", new ArrayList<>(actions));
        actions.clear();
        RequestBody rb = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
        CLIENT.newCall(new Request.Builder().url(BaseUrls.PERSON_PORTRAYAL).post(rb).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
            }
        });
    }
}

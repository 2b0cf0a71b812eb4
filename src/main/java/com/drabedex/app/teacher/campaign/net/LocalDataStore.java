package com.drabedex.app.teacher.campaign.net;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Data kept in memory for the process, by key (e.g. "MY_SCHOOL": the user's schools; "DRAFTS": the show-off drafts saved). */
public class LocalDataStore {
    private static final LocalDataStore INSTANCE = new LocalDataStore();
    private final Map<String, Object> data = new HashMap<>();

    private LocalDataStore() {
        data.put("MY_SCHOOL", new ArrayList<>());
        data.put("DRAFTS", new ArrayList<>());
    }

    public static LocalDataStore instance() {
        return INSTANCE;
    }

    public Object getData(String key) {
        return data.get(key);
    }
}

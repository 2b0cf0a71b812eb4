/*
 * Builds Retrofit services lazily on one shared OkHttpClient and caches each one by interface and
 * base address. Every getter hands a BaseUrls value to create. create normalises the address, then
 * returns the cached proxy or builds a new one with the Gson converter and the RxJava2 call
 * adapter. Because create is synchronized, concurrent getters never build two proxies for the same
 * key.
 */
package com.drabedex.app.teacher.zxiaotong3.module.api;

import com.drabedex.app.teacher.http.BaseUrls;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services. Each service's base address is read from BaseUrls when the service is asked for:
 * aiApi = BASE_AI, knowledgeWebApi = DRABEDEX_NEW_BASE_URL, actionApi = BASE_ACTIVITY, shopApi = SHOPPING_APP_BASE.
 */
public class NetHelper {
    private static final NetHelper INSTANCE = new NetHelper();
    /**
     * A single client backs every service, so all of them share its connection pool and its 30 s
     * connect and 60 s read and write timeouts.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Keys combine the interface name and the base URL. The map is only touched inside the
     * synchronized create.
     */
    private final Map<String, Object> services = new HashMap<>();

    public static NetHelper instance() {
        return INSTANCE;
    }

    public AiApi getAiApi() {
        return create(BaseUrls.BASE_AI, AiApi.class);
    }

    public KnowledgeWebApi getKnowledgeWebApi() {
        return create(BaseUrls.DRABEDEX_NEW_BASE_URL, KnowledgeWebApi.class);
    }

    public ActionApi getActionApi() {
        return create(BaseUrls.BASE_ACTIVITY, ActionApi.class);
    }

    public ShopApi getShopApi() {
        return create(BaseUrls.SHOPPING_APP_BASE, ShopApi.class);
    }

    public OkHttpClient getClient() {
        return client;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T create(String base, Class<T> type) {
        // Retrofit rejects a base URL without a trailing slash, so "host/api" becomes "host/api/".
        // Both spellings then map to the same cache key.
        String baseUrl = base.endsWith("/") ? base : base + "/";
        // Putting the URL in the key means that if a BaseUrls value changes, a fresh service is
        // built instead of reusing one bound to the old address.
        String key = type.getName() + " " + baseUrl;
        Object service = services.get(key);
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(type);
            services.put(key, service);
        }
        return (T) service;
    }
}

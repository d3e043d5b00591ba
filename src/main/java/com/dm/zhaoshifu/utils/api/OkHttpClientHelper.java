/*
 * Supplies one shared OkHttpClient with a 15s connect timeout and 30s read and write timeouts,
 * created lazily with the helper, so every caller reuses one connection pool.
 */
package com.dm.zhaoshifu.utils.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** 全局共用一个 OkHttpClient */
public class OkHttpClientHelper {

    private static OkHttpClientHelper instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * synchronized, so concurrent first calls still create only one helper and one client.
     */
    public static synchronized OkHttpClientHelper getInstance() {
        if (instance == null) {
            instance = new OkHttpClientHelper();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }
}

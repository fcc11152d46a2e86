/*
 * Builds a single ApiService when the class loads, using Gson for JSON and a callback executor
 * that posts to the main looper, so every enqueue callback in the activities may touch views
 * directly.
 */
package com.selbelia.online.retrofit;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the app's Retrofit service. Where the servers are is a setting each (a system property),
 * shipped pointing at the backend stand-in on this machine.
 */
public class RetrofitClient {
    /**
     * The property is read once at class load, so changing it later does not move the service.
     * Retrofit rejects a base URL without a trailing slash.
     */
    public static final String BASE_URL = System.getProperty("selbelia.api.url", "http://127.0.0.1:8080/api/");
    public static final String PAYMENTS_URL = System.getProperty("selbelia.payments.url", "http://127.0.0.1:8080");
    public static final String WALLET_URL = System.getProperty("selbelia.wallet.url", "http://127.0.0.1:8080");

    /**
     * Handler.post matches Executor's single method, so the method reference serves as the
     * callback executor.
     */
    public static final ApiService service = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .build()
            .create(ApiService.class);

    public static ApiService getService() {
        return service;
    }
}

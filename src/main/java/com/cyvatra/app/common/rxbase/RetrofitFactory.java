/*
 * Builds the network layer once per process: an OkHttp client with a 15 s connect and 20 s read
 * timeout, Gson for bodies and RxJava 2 call adapters, all joined into one Retrofit that creates
 * the ApiService. Callers reach that service through getInstance().getApiService().
 */
package com.cyvatra.app.common.rxbase;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit client of the app. The server address is the system property
 * "api.base.url" (default http://127.0.0.1:8080/), read when the factory is first used.
 */
public class RetrofitFactory {

    /**
     * Volatile, so the double-checked lock in getInstance hands other threads only a fully built
     * factory.
     */
    private static volatile RetrofitFactory instance;

    private final ApiService apiService;

    private RetrofitFactory() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", "http://127.0.0.1:8080/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The unlocked check skips the monitor once the instance exists. The second check, inside the
     * lock, stops two first callers from each building a client.
     */
    public static RetrofitFactory getInstance() {
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}

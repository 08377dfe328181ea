/*
 * Builds one Retrofit ApiInterface on first use, rooted at BaseApplication.HOST, with Gson
 * converting the bodies and calls returned as RxJava Observables.
 */
package com.brivenex.myike.component;

import com.brivenex.myike.base.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the server at BaseApplication.HOST.
 */
public class RetrofitSingleton {

    private static RetrofitSingleton instance;

    private final ApiInterface apiService;

    private RetrofitSingleton() {
        // HOST is read once, when the instance is first built, so BaseApplication.onCreate must
        // already have set it; its trailing "/" is what Retrofit needs in a base URL.
        apiService = new Retrofit.Builder()
                .baseUrl(BaseApplication.HOST)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiInterface.class);
    }

    public static synchronized RetrofitSingleton getInstance() {
        if (instance == null) {
            instance = new RetrofitSingleton();
        }
        return instance;
    }

    public ApiInterface getApiService() {
        return apiService;
    }
}

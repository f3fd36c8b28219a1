package com.fennovia.zutil.retrofitabout;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit instances whose callbacks run on the main thread, as the views they update need.
 */
public class RetrofitCreator {

    public static Retrofit creatorWithGson(String baseUrl) {
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build();
    }
}

package com.obdeto.stg.utils;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Holds the base URLs and builds the HTTP client that both Retrofit interfaces use. Each base URL
 * must end with "/" for Retrofit to accept it. The system properties stg.base.url,
 * stg.doctor.url and stg.image.url replace the defaults, so runs and tests can point them at
 * this machine.
 */
public class Config {

    public static final String BASE_URL = System.getProperty("stg.base.url", "https://stg-api.example/api/");
    public static final String BASE_URL_DOCTOR = System.getProperty("stg.doctor.url", "https://api.bmdc.org.bd/");
    // Base of the chapter and coverage images that ContentActivity and CoverageActivity load.
    public static final String IMAGE_URL = System.getProperty("stg.image.url", "https://stg-api.example/image/");

    /**
     * Every call builds a new OkHttpClient, so the two Retrofit instances do not share a
     * connection pool.
     */
    public static OkHttpClient getClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only request lines and status codes, so tokens and passwords stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Long three-minute timeouts leave room for large responses; calls block that long before
        // onFailure runs.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
        return client;
    }
}

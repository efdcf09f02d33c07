/*
 * Retrofit interface for the doctor-lookup service at Config.BASE_URL_DOCTOR, built with the same
 * Gson converter and client settings as ApiService but as a separate Retrofit instance.
 */
package com.obdeto.stg.utils;

import com.obdeto.stg.model.DoctorResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiServiceBmdc {
    Retrofit retrofit = new Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Config.BASE_URL_DOCTOR)
            .client(Config.getClient())
            .build();

    @POST("bmdc/doctor")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    Call<DoctorResponse> getDoctorInfo(
            @Header("x-api-key") String apiKey,
            @Field("username") String username,
            @Field("password") String password,
            @Field("regno") String regno,
            @Field("type") String type
    );

}

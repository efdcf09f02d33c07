/*
 * Declares the Retrofit endpoints of the main backend and holds one shared Retrofit instance built
 * on Config.BASE_URL, with a Gson converter and the client from Config.getClient(). Callers get an
 * implementation with retrofit.create(ApiService.class) and enqueue the returned Call. Data and
 * login endpoints take the Content-Type from the caller. Endpoints that need it also take an
 * Authorization value, which FeedBackActivity stores with a "bearer " prefix.
 */
package com.obdeto.stg.utils;

import com.google.gson.JsonObject;
import com.obdeto.stg.model.AntiMicrobial;
import com.obdeto.stg.model.Content;
import com.obdeto.stg.model.Department;
import com.obdeto.stg.model.DiseasesType;
import com.obdeto.stg.model.District;
import com.obdeto.stg.model.Division;
import com.obdeto.stg.model.GeneralResponse;
import com.obdeto.stg.model.InfectionType;
import com.obdeto.stg.model.LoginResponse;
import com.obdeto.stg.model.Profile;
import com.obdeto.stg.model.Refresh;
import com.obdeto.stg.model.SubCategory;
import com.obdeto.stg.model.Upazila;
import com.obdeto.stg.model.UpdateProfileResponse;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface  ApiService {
    /**
     * Interface fields are implicitly public static final, so this Retrofit is built once, when
     * the interface is first initialised, and every create() call shares it.
     */
    Retrofit retrofit = new Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Config.BASE_URL)
            .client(Config.getClient())
            .build();

    /**
     * Paths are relative to BASE_URL and resolve beneath its trailing "/". A leading "/" here
     * would replace the base path instead of extending it.
     */
    @POST("login")
    @Headers("Content-Type: application/json")
    Call<LoginResponse> login(@Body JsonObject loginData);

    /**
     * These four lookup calls send no Authorization header. The caller supplies the Content-Type
     * on each call rather than through a fixed annotation.
     */
    @GET("get/department")
    Call<Department> getDepartment(@Header("Content-Type") String contentType);

    @GET("get/division")
    Call<Division> getDivision(@Header("Content-Type") String contentType);

    @GET("get/district")
    Call<District> getDistrict(@Header("Content-Type") String contentType);

    @GET("get/upazila")
    Call<Upazila> getUpazila(@Header("Content-Type") String contentType);

    @Headers("Content-Type: application/json")
    @POST("create/app/user")
    Call<GeneralResponse> postRegistration(@Body JsonObject registrationData);

    /**
     * Sends the current token in Authorization and returns a Refresh. FeedBackActivity stores the
     * new token from it before making its next authorised call.
     */
    @POST("refresh")
    Call<Refresh> refreshToken(@Header("Content-Type") String contentType,
                               @Header("Authorization") String access_token);

    /**
     * encoded = true makes Retrofit put id into the query string exactly as given, without
     * percent-encoding, so the caller must pass a value that is already URL-safe.
     */
    @GET("get/app/users")
    Call<Profile> getProfileInfo(@Header("Content-Type") String contentType,
                                 @Header("Authorization") String access_token,
                                 @Query(value = "id", encoded = true) String id);

    /**
     * userId fills the {id} segment and is percent-encoded by default. No Content-Type header is
     * declared, so the Gson converter sets the body's type.
     */
    @POST("app/user/update/{id}")
    Call<UpdateProfileResponse> updateProfile(
            @Body JsonObject data,
            @Header("Authorization") String access_token,
            @Path("id") String userId
    );

    /**
     * This call and the infection, disease, antimicrobial and subtype list calls below all take
     * the caller's Content-Type and Authorization values.
     */
    @GET("get/chapters/content")
    Call<Content> getContent(@Header("Content-Type") String contentType,
                                 @Header("Authorization") String access_token);

    @GET("get/infections")
    Call<InfectionType> getInfectionList(@Header("Content-Type") String contentType,
                               @Header("Authorization") String access_token);

    @GET("get/diseases")
    Call<DiseasesType> getDiseasesList(@Header("Content-Type") String contentType,
                                         @Header("Authorization") String access_token);

    @GET("get/antimicrobials")
    Call<AntiMicrobial> getAntiMicrobialList(@Header("Content-Type") String contentType,
                                             @Header("Authorization") String access_token);

    @GET("get/infection/subtype")
    Call<SubCategory> getSubCategory(@Header("Content-Type") String contentType,
                                     @Header("Authorization") String access_token);

    /**
     * The caller builds the JSON body. FeedBackActivity sends user_id and message.
     */
    @Headers("Content-Type: application/json")
    @POST("create/feedback")
    Call<GeneralResponse> postFeedBack(@Body JsonObject feedBackData,
                                       @Header("Authorization") String access_token);

}

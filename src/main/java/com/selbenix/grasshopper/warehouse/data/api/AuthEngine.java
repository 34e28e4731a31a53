/*
 * Retrofit declares the login and logout calls here as form-encoded POSTs, and each method returns
 * an RxJava type that sends its request only when subscribed.
 */
package com.selbenix.grasshopper.warehouse.data.api;

import com.selbenix.grasshopper.warehouse.data.model.LoginData;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Login and logout against the selected company's server.
 */
public interface AuthEngine {

    /**
     * The four arguments become form fields, and the answer's data is a LoginData wrapped in a
     * Payload.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Single<Payload<LoginData>> login(@Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret,
                                     @Field("username") String username,
                                     @Field("password") String password);

    /**
     * Only the token travels as a header here, and the Completable reports success or failure
     * without parsing any body.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    Completable logout(@Field("client_id") String clientId,
                       @Field("client_secret") String clientSecret,
                       @Header(DeliverightApiEngine.TOKEN) String token);
}

package com.selbenix.grasshopper.warehouse.data.api;

import com.selbenix.grasshopper.warehouse.data.model.PublicConfig;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;

import io.reactivex.Single;

import retrofit2.http.GET;

/**
 * Calls to the root server, which lists the companies (sites) and the app versions before any
 * company is chosen.
 */
public interface RootApiEngine {

    @GET("public/config")
    Single<Payload<PublicConfig>> getPublicConfig();
}

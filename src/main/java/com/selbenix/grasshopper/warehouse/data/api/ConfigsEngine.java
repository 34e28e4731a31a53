package com.selbenix.grasshopper.warehouse.data.api;

import com.selbenix.grasshopper.warehouse.data.model.PublicConfig;
import com.selbenix.grasshopper.warehouse.data.model.config.IdNamePair;
import com.selbenix.grasshopper.warehouse.data.model.response.Payload;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * Settings of the selected company. The token is passed in, since it is cached right after login,
 * before it is stored.
 */
public interface ConfigsEngine {

    @GET("configs")
    Single<Payload<PublicConfig>> getConfig(@Header(DeliverightApiEngine.TOKEN) String token);

    @GET("configs/damage_types")
    Single<Payload<List<IdNamePair>>> getDamageTypes(@Header(DeliverightApiEngine.TOKEN) String token);

    @GET("configs/delivery_failed_reasons")
    Single<Payload<List<IdNamePair>>> getDeliveryFailedReasons(@Header(DeliverightApiEngine.TOKEN) String token);
}

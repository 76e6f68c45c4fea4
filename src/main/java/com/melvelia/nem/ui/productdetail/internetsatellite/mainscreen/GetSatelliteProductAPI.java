/*
 * Retrofit interface declaring one GET request; for userId "u1" and subscriptionId "s9" the path
 * becomes users/u1/satellites/s9, relative to the client's base URL.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Get satellite product
 */
interface GetSatelliteProductAPI {
    @GET("users/{userId}/satellites/{subscriptionId}")
    Call<SatelliteProduct> getSatellite(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId);
}

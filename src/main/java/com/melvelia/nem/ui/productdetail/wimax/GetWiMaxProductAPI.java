/*
 * Retrofit interface for a GET on users/{userId}/wimax/{subscriptionId}, with both path segments
 * taken from the string arguments.
 */
package com.melvelia.nem.ui.productdetail.wimax;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetWiMaxProductAPI{
    @GET("users/{userId}/wimax/{subscriptionId}")
    Call<InternetProduct> getWiMaxProduct(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId);
}

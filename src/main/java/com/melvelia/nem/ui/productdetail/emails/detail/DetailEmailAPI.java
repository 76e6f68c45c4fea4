/*
 * Retrofit endpoints for a single email subscription: read its details, change its
 * offer-subscription flag and delete it. Every path is scoped by userId and then subscriptionId.
 */
package com.melvelia.nem.ui.productdetail.emails.detail;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DetailEmailAPI {

    @GET("users/{userId}/emails/{subscriptionId}")
    Call<EmailProduct> getDetailEmail(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId);

    /**
     * update subscribeOffers on Server
     *
     * @param subscribeOffer true/false
     */
    @FormUrlEncoded
    @PUT("users/{userId}/emails/{subscriptionId}/subscribe-offers")
    Call<Void> updateSubscribeOffer(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId, @Field("subscribeOffer")boolean subscribeOffer);

    /**
     * Deletes the subscription resource at the same path the GET reads from.
     */
    @DELETE("users/{userId}/emails/{subscriptionId}")
    Call<Void> deleteEmail(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId);
}

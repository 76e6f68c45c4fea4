/*
 * Retrofit declaration of the GET request for a subscription's extras history: the user and
 * subscription ids fill the path segments, and the extra type goes in the type query parameter.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.ExtraHistoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

interface GetSatelliteExtraHistoryAPI {

    @GET("users/{user_id}/satellites/{subscription_id}/extras/history ")
    Call<ExtraHistoryResponse> getExtraHistory(@Path("user_id") String userId,
                                    @Path("subscription_id") String subscriptionId,
                                    @Query("type") String type);

}

/*
 * Declares the Retrofit GET endpoint for a subscription's extras: the user and subscription ids
 * fill the path segments, and type is appended as the "type" query parameter.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GetGigaInfoAPI {

    @GET("users/{user_id}/satellites/{subscription_id}/extras")
    Call<GigaExtraInfoResponse> getGigaInfo(
            @Path("user_id") String userId, @Path("subscription_id") String subscriptionId,
            @Query("type") String type
    );
}

/*
 * Retrofit GET for a VoIP product's call history; it fills the user and product ids into the path
 * and decodes the body as Calls.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetCallHistoryAPI {
    @GET("users/{userId}/voips/{productId}/calls")
    Call<Calls> getCallHistory(@Path("userId") String userIdentity, @Path("productId") String productId);
}

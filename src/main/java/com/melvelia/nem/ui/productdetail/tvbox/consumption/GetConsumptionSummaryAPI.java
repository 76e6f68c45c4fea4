/*
 * Declares the Retrofit GET for a user's consumption summary on one product, filling the user id
 * and the product id into the path.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetConsumptionSummaryAPI {
  @GET("users/{userId}/netgems/{productId}/consumptions")
  Call<ConsumptionSummaryResponse> getConsumptionSummary(@Path("userId") String userId,@Path("productId") String productId);
}

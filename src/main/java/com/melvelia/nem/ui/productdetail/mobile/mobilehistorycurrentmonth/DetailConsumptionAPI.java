/*
 * Declares the Retrofit GET for a contract's consumptions; userId and the contract reference fill
 * the two path segments, and contractRef binds to the refContract placeholder.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface DetailConsumptionAPI {
    @GET("users/{userId}/mvno/{refContract}/consumptions")
    Call<DetailConsumption> getDetailConsumption(
            @Path("userId") String userId,
            @Path("refContract") String contractRef);
}

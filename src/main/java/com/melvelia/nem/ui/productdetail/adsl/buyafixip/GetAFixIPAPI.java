/*
 * Declares the Retrofit GET endpoint for the ADSL fixed-IP price, filling its userId and productId
 * path segments from the two arguments.
 */
package com.melvelia.nem.ui.productdetail.adsl.buyafixip;

import com.melvelia.nem.ui.productdetail.adsl.buyafixip.domain.data.BuyAFixIPInfo;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetAFixIPAPI {

    @GET("users/{userId}/adsl/{productId}/_ipPrice")
    Call<BuyAFixIPInfo> getADSLIPPrice(@Path("userId") String userId, @Path("productId") String productId);
}

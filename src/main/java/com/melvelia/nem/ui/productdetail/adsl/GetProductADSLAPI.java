/*
 * Retrofit description of the ADSL product endpoint: a GET whose path carries the user id and the
 * product id as segments.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface GetProductADSLAPI {
    @GET("users/{userId}/adsl/{productId}")
    Call<InternetProduct> getADSLProduct (@Path("userId") String userId,
                                          @Path("productId") String adslId);
}

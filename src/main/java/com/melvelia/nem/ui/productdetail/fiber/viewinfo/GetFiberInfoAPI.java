/*
 * Declares a Retrofit GET call that fetches one fiber product for a user, filling both identifiers
 * into the URL path.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit Interface
 */
public interface GetFiberInfoAPI {
    @GET("users/{userId}/fibers/{productId}")
    Call<InternetProduct> getFiberProduct(@Path("userId") String identifier, @Path("productId") String productId);
}

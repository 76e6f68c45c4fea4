/*
 * Declares the Retrofit GET endpoint for one user's mobile product data, with userId filling the
 * users/{userId}/mvno path.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain;

import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetMobileProductAPI {

    @GET("users/{userId}/mvno")
    Call<MobileProductResponse> getMobileProduct(@Path("userId") String userId);
}

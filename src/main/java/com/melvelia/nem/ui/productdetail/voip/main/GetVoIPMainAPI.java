/*
 * Declares the Retrofit GET that loads a VoIPProduct from users/{userId}/voips/{productId},
 * filling both path segments from the method arguments.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetVoIPMainAPI {

    @GET("users/{userId}/voips/{productId}")
    Call<VoIPProduct> getVoIPProduct(@Path("userId") String userId, @Path("productId") String productId);

}

/*
 * Retrofit declaration of the two GET calls for TV boxes; the Java parameter customerId fills the
 * userId placeholder in both paths.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetNetgemProductDetailAPI {

    @GET("users/{userId}/netgems/{productId}")
    Call<NetgemProduct> getNetgemProductDetail(@Path("userId") String customerId,
                                               @Path("productId") String productId);

    /**
     * Without a product id, the reply describes every box of that user.
     */
    @GET("users/{userId}/netgems")
    Call<MultiTVBoxResponse> getMultiTVBox(@Path("userId") String customerId);
}

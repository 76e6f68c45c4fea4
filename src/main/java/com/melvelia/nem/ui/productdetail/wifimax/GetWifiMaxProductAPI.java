/*
 * Declares the Retrofit GET call that returns a WifiMax product for a user id and a product id in
 * the path.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface GetWifiMaxProductAPI {

    @GET("users/{userId}/wifimax/{productId} ")
    Call<InternetProduct> getWifiMaxProduct(@Path("userId") String userId, @Path("productId") String productId);

}

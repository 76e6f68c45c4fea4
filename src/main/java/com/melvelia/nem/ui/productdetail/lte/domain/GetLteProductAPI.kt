/*
 * Retrofit endpoint that fetches one LTE product, with both user id and product id substituted
 * into the path.
 */
package com.melvelia.nem.ui.productdetail.lte.domain

import com.melvelia.nem.ui.productdetail.domain.InternetProduct
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GetLteProductAPI {

    @GET("users/{userId}/lte/{productId}")
    fun getLteProduct(@Path("userId") userId: String, @Path("productId") productId: String): Call<InternetProduct>
}

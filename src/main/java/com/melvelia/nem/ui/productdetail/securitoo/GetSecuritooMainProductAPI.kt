/*
 * Declares the Retrofit GET endpoint that loads one antivirus subscription for a user, filling
 * both path segments from the arguments.
 */
package com.melvelia.nem.ui.productdetail.securitoo

import com.melvelia.nem.ui.productdetail.securitoo.domain.SecuritooProductResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GetSecuritooMainProductAPI {
    @GET("users/{userId}/antivirus/{subscriptionId}")
    fun getSecuritooProduct(@Path("userId") userId: String,
                            @Path("subscriptionId") productId: String): Call<SecuritooProductResponse>
}

/*
 * Retrofit interface whose single call fetches a user's parental-control product, with userId
 * substituted into the request path.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain

import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ParentalApi {
    @GET("users/{userId}/parentControl")
    fun getMainParentalControlProduct(@Path("userId") userId: String): Call<ProductParentControl>
}

/*
 * Declares the Retrofit GET endpoint for a user's press subscription, with both path values put
 * into the URL template.
 */
package com.melvelia.nem.ui.productdetail.press.domain

import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface PressAPI {

    @GET(value = "users/{userId}/press/{subscription_id}")
    fun getMainPressProduct(
        @Path("userId") userId: String?,
        @Path("subscription_id") subscription_id: String?): Call<PressProduct>
}

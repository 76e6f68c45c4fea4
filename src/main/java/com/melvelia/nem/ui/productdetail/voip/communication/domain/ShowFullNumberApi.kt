/*
 * Declares the Retrofit endpoints that read and change a VoIP product's full-number flag.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface ShowFullNumberApi {

    /**
     * Call<Void> skips converting any response body.
     */
    @PATCH("users/{userId}/voips/{productId}")
    fun updateShowFullNumber(@Path("userId") userId: String,
                             @Path("productId") voipId: String,
                             @Body showFullNumber: ShowNumberRequest): Call<Void>


    @GET("users/{userId}/voips/{productId}/showFullNumber")
    fun getShowFullNumber(@Path("userId") userId: String,
                          @Path("productId") voipId: String): Call<Boolean>
}

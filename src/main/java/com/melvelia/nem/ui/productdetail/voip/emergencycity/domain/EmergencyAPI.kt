/*
 * Retrofit declaration of a GET that fetches the emergency city of one user's VoIP product, with
 * both ids as path segments.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.domain

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface EmergencyAPI {
    @GET("users/{userId}/voips/{productId}/emergency-city")
    fun getEmergencyCity(@Path("userId") userId : String,
                         @Path("productId") productId: String): Call<EmergencyCity>
}

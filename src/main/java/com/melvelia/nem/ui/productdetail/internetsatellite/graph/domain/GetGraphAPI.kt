/*
 * Declares the Retrofit endpoint that fetches a satellite subscription's consumption for a user,
 * with the body read as a String.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface GetGraphAPI {
    @GET("users/{userId}/satellites/{subscriptionId}/consumptions")
    fun getSatConsumption(@Path("userId") userId: String,
                          @Path("subscriptionId") subscriptionId: String) : Call<String>
}

/*
 * Retrofit interface for one contract's data settings. The GET and PATCH share a single path built
 * from the user id and contract reference. The GET returns the current ActivationResponse; the
 * PATCH sends an ActivationForm as the body.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation.domain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

interface GetActivationAPI {
    @GET("users/{userId}/mvno/{refContract}/data")
    fun getMobileActivation(@Path("userId") userId: String,
                            @Path("refContract") ref: String): Call<ActivationResponse>

    /**
     * The returned Void response carries only the status and headers, with no parsed body.
     */
    @PATCH("users/{userId}/mvno/{refContract}/data")
    fun updateMobileActivation(@Path("userId") userId: String,
                               @Path("refContract") ref: String,
                               @Body activationParam: ActivationForm): Call<Void>

}

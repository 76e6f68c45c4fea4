/*
 * Declares the Retrofit GET endpoint that returns a Call for one contract's migration data, with
 * userId and refContract substituted into the path.
 */
package com.melvelia.nem.ui.productdetail.mobile.offerdetail

import com.melvelia.nem.ui.productdetail.mobile.offerdetail.domain.OfferMigrationResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface MobileOfferDetailAPI {

    @GET("users/{userId}/mvno/{refContract}/migration")
    fun getMobileOfferDetail(@Path("userId") userId: String, @Path("refContract") refContract: String): Call<OfferMigrationResponse>
}

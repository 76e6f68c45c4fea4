/*
 * Defines the satellite kit data source: one call reads equipment for a user subscription, the
 * other pushes an update, both returning raw Retrofit responses.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface SatKitMainRepository {
    @Throws(UseCaseException::class)
    fun getSatKitMainProduct(userId : String, subscriptionId : String) : Response<SatelliteEquipment>
    @Throws(UseCaseException::class)
    fun pushSatKitMainProduct(userId : String, subscriptionId : String) : Response<Void>
}

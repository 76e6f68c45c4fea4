/*
 * Fetches the satellite equipment for a user and subscription from the injected repository as
 * background work. It is marked as a GET call for the use-case framework.
 */
package com.melvelia.nem.ui.productdetail.satkit.satkitmain.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import java.io.IOException
import retrofit2.Response

class GetSatKitMainProductUseCase (private val repository: SatKitMainRepository, private val userId: String, private val subscriptionId: String)
    : AbsUseCase<Response<SatelliteEquipment>>() {

    @Throws(UseCaseException::class, IOException::class)
    override fun executeBackgroundWork(): Response<SatelliteEquipment> {
        // Returns the raw Retrofit response unchanged. Callers must check the body for null.
        return repository.getSatKitMainProduct(userId, subscriptionId)
    }

    override fun getMethod(): Method {
        return Method.GET
    }

}

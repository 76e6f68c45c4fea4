/*
 * Fetches a product's emergency city by delegating to the repository, which returns a completed
 * Retrofit response rather than a call.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.emergencycity.domain.EmergencyRepositoryImpl
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

/**
 * Takes the concrete EmergencyRepositoryImpl, so no other repository can be substituted.
 */
class VoipEmergencyCityUseCase(var mRepository: EmergencyRepositoryImpl,
                               var mRequest: ProductDetailRequest) : AbsUseCase<Response<EmergencyCity>>() {

    override fun getMethod(): Method = Method.GET

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<EmergencyCity> = mRepository.getEmergencyCity(mRequest)
}

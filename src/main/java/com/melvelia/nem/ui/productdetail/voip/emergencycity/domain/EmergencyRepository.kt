/*
 * Contract for loading a product's emergency city; implementations return the raw Retrofit
 * response and report failures through UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

interface EmergencyRepository {
    /**
     * Get the emergency city
     */
    @Throws(UseCaseException::class)
    fun getEmergencyCity(request: ProductDetailRequest) : Response<EmergencyCity>
}

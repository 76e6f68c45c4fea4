/*
 * Fulfils the repository contract by building the Retrofit call from the request's customer and
 * product ids and running it through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.domain

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class EmergencyRepositoryImpl : EmergencyRepository {
    /**
     * Service proxy obtained once per repository instance from ApisManager.
     */
    private var mEmergencyCityApi = ApisManager.getApi(EmergencyAPI::class.java)

    @Throws(UseCaseException::class)
    override fun getEmergencyCity(request: ProductDetailRequest): Response<EmergencyCity> =
        HttpUtils.makeCall(mEmergencyCityApi.getEmergencyCity(request.customerId, request.productId))
}

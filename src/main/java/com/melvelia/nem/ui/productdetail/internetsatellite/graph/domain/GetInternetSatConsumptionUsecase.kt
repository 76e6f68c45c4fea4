/*
 * Runs the satellite consumption request as a background use case. The customer and product ids
 * from the request go to the repository, and HttpUtils executes the call the repository returns.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.graph.domain

import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetInternetSatConsumptionUsecase (
    var repos: IInternetSatConsumptionRepository,
    var request: ProductDetailRequest
) : AbsUseCase<Response<String>>(){
    override fun getMethod(): Method = Method.GET

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<String> {
        // customerId fills the userId path segment and productId fills the subscriptionId segment.
        return HttpUtils.makeCall(repos.getInternetSatConsumption(request.customerId, request.productId))
    }

    override fun isOpenNewScreen(): Boolean {
        return false
    }
}

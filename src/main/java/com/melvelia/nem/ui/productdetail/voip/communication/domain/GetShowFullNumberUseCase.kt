/*
 * Reads whether the full number is shown for one customer's VoIP product: the repository builds
 * the Retrofit call, and this use case runs it through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.voip.communication.domain

import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetShowFullNumberUseCase(var mRepository: GetShowNumberRepository, var mRequest: ProductDetailRequest) : AbsUseCase<Response<Boolean>>() {

    override fun getMethod(): Method = Method.GET

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Boolean> = HttpUtils.makeCall(mRepository.getShowFullNumber(mRequest))
}

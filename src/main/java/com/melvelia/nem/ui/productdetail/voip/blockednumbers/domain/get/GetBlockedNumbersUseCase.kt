/*
 * Wraps the blocked-numbers lookup as an AbsUseCase. executeBackgroundWork reads the customer and
 * product ids from the stored request and delegates to the injected repository, so the network and
 * raw-resource implementations can be swapped.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.get

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.BlockNumberResponse
import com.melvelia.nem.usecase.AbsUseCase

import retrofit2.Response

class GetBlockedNumbersUseCase(var mRepository: GetBlockedNumbersRepository,
                               private val mProductDetailRequest: ProductDetailRequest)
    : AbsUseCase<Response<BlockNumberResponse>>() {
    /**
     * Reports this use case to AbsUseCase as a GET.
     */
    override fun getMethod(): Method {
        return Method.GET
    }

    override fun executeBackgroundWork(): Response<BlockNumberResponse> {
        // customerId is passed as the repository's userId argument.
        return mRepository.getBlockedNumbers(
                mProductDetailRequest.customerId,
                mProductDetailRequest.productId)
    }
}

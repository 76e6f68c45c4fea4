/*
 * Use case that sends additional-option changes for one product. The request's customerId goes in
 * as the user id and productId as the contract reference. The use case reports PUT as its method
 * and does not open a new screen.
 */
package com.melvelia.nem.ui.productdetail.mobile.additionaloptions.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.mobile.detail.domain.MobileDetailRepository
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class SubsribeAdditionalOptionUsecase(var productDetailRequest: ProductDetailRequest,
                                      var repository: MobileDetailRepository,
                                      var additionalOptionRequest: AdditionalOptionRequest)
    : AbsUseCase<Response<Void>>() {

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<Void> {
        // The call runs synchronously in the background step, and its Retrofit response is
        // returned unchanged.
        return repository.subscribeAdditionalOption(productDetailRequest.customerId, productDetailRequest.productId, additionalOptionRequest)
    }

    override fun getMethod(): Method {
        return Method.PUT
    }


    override fun isOpenNewScreen(): Boolean = false

}

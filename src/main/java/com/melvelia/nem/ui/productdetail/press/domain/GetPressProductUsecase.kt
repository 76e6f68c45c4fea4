/*
 * Wraps the repository's press product fetch as a use case, so the handler can run it and pass the
 * Retrofit response to a listener.
 */
package com.melvelia.nem.ui.productdetail.press.domain

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest
import com.melvelia.nem.ui.productdetail.press.domain.data.PressProduct
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class GetPressProductUsecase(  val respository: PressRepository,
                               val request: ProductDetailRequest
) : AbsUseCase<Response<PressProduct>>() {

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<PressProduct> {
        // Returns the response without checking its status or body; a UseCaseException from the
        // repository passes straight up.
        return respository.getMainPressProduct(request)
    }

    override fun getMethod(): AbsUseCase.Method {
        return  AbsUseCase.Method.GET
    }

}

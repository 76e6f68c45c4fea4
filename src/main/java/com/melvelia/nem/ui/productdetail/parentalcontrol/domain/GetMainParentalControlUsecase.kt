/*
 * Wraps one GET of a user's parental-control product as a use case. executeBackgroundWork passes
 * the stored userId to the repository and returns its Response unchanged, letting any
 * UseCaseException propagate.
 */
package com.melvelia.nem.ui.productdetail.parentalcontrol.domain

import com.melvelia.nem.ui.productdetail.parentalcontrol.domain.data.ProductParentControl
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

class GetMainParentalControlUsecase(
        val repository: ParentalRepository,
        val userId: String): AbsUseCase<Response<ProductParentControl>>() {

    override fun getMethod(): AbsUseCase.Method {
        return AbsUseCase.Method.GET
    }

    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): Response<ProductParentControl> {
        return repository.getMainParentalProduct(userId)
    }
}

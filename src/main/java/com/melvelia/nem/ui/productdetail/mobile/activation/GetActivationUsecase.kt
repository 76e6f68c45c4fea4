/*
 * Wraps an activation fetch for the use-case framework. The repository, user id and reference are
 * fixed at construction, and the background step just forwards them to getActivation.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationResponse
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.GetActivationRepository
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

class GetActivationUsecase(val repository: GetActivationRepository, val userId: String, val ref: String) : AbsUseCase<retrofit2.Response<ActivationResponse>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): retrofit2.Response<ActivationResponse> {
        return repository.getActivation(userId, ref)
    }

    override fun getMethod(): AbsUseCase.Method {
        // Reported to the framework as GET, unlike the PATCH of the update use case.
        return Method.GET
    }
}

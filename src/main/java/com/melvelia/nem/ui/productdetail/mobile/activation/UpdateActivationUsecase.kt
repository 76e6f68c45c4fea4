/*
 * Wraps an activation update for the use-case framework. The repository, user id, reference and
 * form are fixed at construction, and the background step forwards them to updateActivation,
 * returning a response without a body.
 */
package com.melvelia.nem.ui.productdetail.mobile.activation

import com.melvelia.nem.ui.productdetail.mobile.activation.domain.ActivationForm
import com.melvelia.nem.ui.productdetail.mobile.activation.domain.GetActivationRepository
import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

class UpdateActivationUsecase(
        val repository: GetActivationRepository,
        val userId: String,
        val ref: String,
        val activationForm: ActivationForm) : AbsUseCase<retrofit2.Response<Void>>() {
    @Throws(UseCaseException::class)
    override fun executeBackgroundWork(): retrofit2.Response<Void> {
        return repository.updateActivation(userId, ref, activationForm)
    }

    override fun getMethod(): AbsUseCase.Method {
        // Reported to the framework as PATCH, in contrast to the GET of the fetch use case.
        return Method.PATCH
    }
}

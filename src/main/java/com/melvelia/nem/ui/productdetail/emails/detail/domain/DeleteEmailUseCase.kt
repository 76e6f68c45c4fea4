/*
 * Deletes one email entry for a user through DetailEmailRepository inside the AbsUseCase
 * framework, returning a Response<Void> that carries a status but no body.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import java.io.IOException

import retrofit2.Response

class DeleteEmailUseCase(private val detailEmailRepository: DetailEmailRepository,
    private val userId: String,
    private val emailId: String) :
	AbsUseCase<Response<Void>>() {

	@Throws(UseCaseException::class, IOException::class)
	override fun executeBackgroundWork(): Response<Void> {
		// Unlike AddFreeEmailUseCase, this also declares IOException, which passes straight
		// through from the repository.
		return detailEmailRepository.deleteEmail(userId, emailId)
	}

	override fun getMethod(): Method {
		return Method.DELETE
	}

	override fun isOpenNewScreen(): Boolean = false
}

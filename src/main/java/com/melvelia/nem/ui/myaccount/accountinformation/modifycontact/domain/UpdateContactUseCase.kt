/*
 * Wraps a single repository call as a PUT use case. The user id and request are fixed at
 * construction, and the Void HTTP response is its result.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain

import com.melvelia.nem.usecase.AbsUseCase
import com.melvelia.nem.usecase.UseCaseException

import java.io.IOException

class UpdateContactUseCase(
	private val repository: UpdateContactRepository,
	private val userId: String,
	private val updateContactRequest: UpdateContactRequest
) : AbsUseCase<retrofit2.Response<Void>>() {
	override fun isOpenNewScreen(): Boolean = false
	override fun getMethod(): AbsUseCase.Method = AbsUseCase.Method.PUT

	/**
	 * Exceptions thrown by the repository are not caught here and propagate out of this method.
	 */
	@Throws(UseCaseException::class, IOException::class)
	override fun executeBackgroundWork(): retrofit2.Response<Void> {
		return repository.updateContact(
			userId,
			updateContactRequest
		)
	}
}

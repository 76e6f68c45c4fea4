/*
 * Contract that UpdateContactUseCase calls to send a contact update for one user and return the
 * bodiless HTTP response.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain

import com.melvelia.nem.usecase.UseCaseException

import retrofit2.Response

interface UpdateContactRepository {

	@Throws(UseCaseException::class)
	fun updateContact(userId: String, updateContactRequest: UpdateContactRequest): Response<Void>

}

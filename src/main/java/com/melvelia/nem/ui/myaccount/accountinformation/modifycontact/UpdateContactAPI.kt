/*
 * Retrofit endpoint that PUTs the request body to users/{userId}/contacts, with userId substituted
 * into the path, and returns no response body.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact

import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Path

interface UpdateContactAPI {

	@PUT("users/{userId}/contacts")
	fun updateUserContact(@Path("userId") userId: String, @Body updateContactRequest: UpdateContactRequest): Call<Void>

}

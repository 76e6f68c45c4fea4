/*
 * Sends one user's contact update to the remote service. It builds the call with the
 * UpdateContactAPI proxy from ApisManager, runs it through HttpUtils.makeCall and returns that
 * Response to the caller.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifycontact

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRepository
import com.melvelia.nem.ui.myaccount.accountinformation.modifycontact.domain.UpdateContactRequest
import com.melvelia.nem.usecase.UseCaseException
import retrofit2.Response

class APIUpdateContactRepository : UpdateContactRepository {
    private val mApi: UpdateContactAPI = ApisManager.getApi(UpdateContactAPI::class.java)

    @Throws(UseCaseException::class)
    override fun updateContact(userId: String, updateContactRequest: UpdateContactRequest): Response<Void> {
        // The @Throws annotation lets Java callers see that UseCaseException may come out of this
        // call; the Void response type means no body is read.
        return HttpUtils.makeCall(
                mApi.updateUserContact(userId, updateContactRequest)
        )
    }
}

/*
 * Fetches the subscription lists for one user by passing the user id to the repository, as a GET
 * use case run through AbsUseCase's background work.
 */
package com.melvelia.nem.ui.contactus.sendmessage.domain

import com.melvelia.nem.usecase.AbsUseCase

import retrofit2.Response

class ContactUsGetListSubscriptionUseCase(
    private val repository: ContactUsSendMessageRepository,
    private val userId: String
) : AbsUseCase<Response<ContactusSubscriptionResponse>>() {
    override fun executeBackgroundWork(): Response<ContactusSubscriptionResponse> {
        return repository.getListSubscription(userId)
    }

    /**
     * Returns true, unlike the upload and send-message use cases, which both return false.
     */
    override fun isOpenNewScreen(): Boolean {
        return true
    }

    override fun getMethod(): Method {
        return Method.GET
    }
}

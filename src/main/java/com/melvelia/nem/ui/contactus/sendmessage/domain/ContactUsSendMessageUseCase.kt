/*
 * Sends one Message for a user through the repository as a POST use case. Since the response is
 * Void, only its status code tells success from failure.
 */
package com.melvelia.nem.ui.contactus.sendmessage.domain

import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.usecase.AbsUseCase

import retrofit2.Response

class ContactUsSendMessageUseCase(
    private val repository: ContactUsSendMessageRepository,
    private val userId: String,
    private val message: Message
) : AbsUseCase<Response<Void>>() {

    override fun executeBackgroundWork(): Response<Void> {
        return repository.sendMessage(userId, message)
    }

    override fun isOpenNewScreen(): Boolean {
        return false
    }

    override fun getMethod(): Method {
        return Method.POST
    }
}

/*
 * Declares the three backend calls behind sending a contact-us message. Each takes the user id and
 * returns a Retrofit Response directly, so callers run it off the main thread.
 */
package com.melvelia.nem.ui.contactus.sendmessage.domain

import com.melvelia.nem.ui.contactus.sendmessage.data.FileUploadResponse
import com.melvelia.nem.ui.contactus.sendmessage.data.Message

import okhttp3.MultipartBody

import retrofit2.Response

interface ContactUsSendMessageRepository {
    fun uploadFile(userId: String, file: MultipartBody.Part): Response<FileUploadResponse>
    /**
     * A Response<Void> has no body to read, so only its status code reports the outcome.
     */
    fun sendMessage(userId: String, message: Message): Response<Void>
    fun getListSubscription(userId: String): Response<ContactusSubscriptionResponse>

}

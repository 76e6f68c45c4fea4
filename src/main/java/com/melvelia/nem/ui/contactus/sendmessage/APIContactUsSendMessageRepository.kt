/*
 * Implements ContactUsSendMessageRepository over the Retrofit ContactUsSendMessageAPI obtained
 * from ApisManager. Each method builds the matching call and hands it to HttpUtils.makeCall, which
 * returns the Response or throws UseCaseException as declared.
 */
package com.melvelia.nem.ui.contactus.sendmessage

import com.melvelia.nem.network.http.ApisManager
import com.melvelia.nem.network.http.HttpUtils
import com.melvelia.nem.ui.contactus.sendmessage.data.FileUploadResponse
import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactUsSendMessageRepository
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactusSubscriptionResponse
import com.melvelia.nem.usecase.UseCaseException
import okhttp3.MultipartBody
import retrofit2.Response

class APIContactUsSendMessageRepository : ContactUsSendMessageRepository {
    private val api: ContactUsSendMessageAPI

    /**
     * The API proxy is fetched once per repository instance and reused by all three methods.
     */
    init {
        api = ApisManager.getApi(ContactUsSendMessageAPI::class.java)
    }

    @Throws(UseCaseException::class)
    override fun sendMessage(userId: String, message: Message): Response<Void> {
        return HttpUtils.makeCall(api.sendMessage(userId, message))
    }

    /**
     * The multipart part is passed through unchanged, so the caller is responsible for building
     * it.
     */
    @Throws(UseCaseException::class)
    override fun uploadFile(userId: String, file: MultipartBody.Part): Response<FileUploadResponse> {
        return HttpUtils.makeCall(api.uploadFile(userId, file))
    }

    @Throws(UseCaseException::class)
    override fun getListSubscription(userId: String): Response<ContactusSubscriptionResponse> {
        return HttpUtils.makeCall(api.getListSubscription(userId))
    }
}

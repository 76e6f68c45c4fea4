/*
 * Declares the Retrofit endpoints for the contact-us message flow, each keyed by the user id
 * placed in the path: fetching message types and subscriptions, posting a Message as the request
 * body, and uploading one multipart file.
 */
package com.melvelia.nem.ui.contactus.sendmessage

import com.melvelia.nem.ui.contactus.sendmessage.data.FileUploadResponse
import com.melvelia.nem.ui.contactus.sendmessage.data.Message
import com.melvelia.nem.ui.contactus.sendmessage.domain.ContactusSubscriptionResponse
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ContactUsSendMessageAPI {
    /**
     * The Call only describes the request, and it runs when the repository hands it to
     * HttpUtils.makeCall.
     */
    @GET("users/{userId}/send-message/typesAndSubscriptions")
    fun getListSubscription(
            @Path("userId") userId: String?): Call<ContactusSubscriptionResponse>?

    @POST("users/{userId}/send-message")
    fun sendMessage(
            @Path("userId") userId: String?, @Body message: Message?): Call<Void>?

    @Multipart
    @POST("users/{userId}/file/CONTACT_US")
    fun uploadFile(
            @Path("userId") userId: String?,
            @Part file: MultipartBody.Part?
    ): Call<FileUploadResponse>?
}

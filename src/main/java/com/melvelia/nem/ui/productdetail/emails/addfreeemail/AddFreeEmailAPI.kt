/*
 * Retrofit service that creates an email for a user: userId fills the path segment, and email and
 * password are sent as form-urlencoded fields in a POST.
 */
package com.melvelia.nem.ui.productdetail.emails.addfreeemail

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface AddFreeEmailAPI {
    @FormUrlEncoded
    @POST("users/{userId}/emails")
    fun addFreeEmail(@Path("userId") userId:String,
                     @Field("email") email:String,
                     @Field("password") password:String):Call<EmailProduct>

}

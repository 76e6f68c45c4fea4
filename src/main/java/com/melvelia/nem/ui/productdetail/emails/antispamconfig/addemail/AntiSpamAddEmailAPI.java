/*
 * Retrofit endpoint that posts one address, as form field email, to a mailbox's allowed-expeditors
 * list and reads back a list of strings.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

interface AntiSpamAddEmailAPI {

    @FormUrlEncoded
    @POST("users/{userId}/emails/{subscriptionId}/spam-filters/allowed-expeditors")
    Call<List<String>> addEmail(@Path("userId") String userId,
                                @Path("subscriptionId") String emailId,
                                @Field("email") String email);
}

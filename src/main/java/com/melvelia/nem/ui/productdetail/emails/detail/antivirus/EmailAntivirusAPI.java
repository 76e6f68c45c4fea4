/*
 * Retrofit interface for the antivirus setting of one email subscription. A GET reads the current
 * Antivirus config, and a form-encoded PATCH to the same path writes the active and subscribeAlert
 * fields.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

interface EmailAntivirusAPI {
    /**
     * The emailId argument fills the {subscriptionId} path segment.
     */
    @GET("users/{userId}/emails/{subscriptionId}/antivirus")
    Call<Antivirus> getEmailAntivirusConfig(
            @Path("userId") String userId,
            @Path("subscriptionId") String emailId);
    /**
     * FormUrlEncoded is required for the Field parameters; Retrofit sends each boolean as the text
     * true or false.
     */
    @FormUrlEncoded
    @PATCH("users/{userId}/emails/{subscriptionId}/antivirus")
    Call<Void> updateEmailAntivirusConfig(
            @Path("userId") String userId,
            @Path("subscriptionId") String emailId,
            @Field("active") boolean isActive,
            @Field("subscribeAlert") boolean isSubscribe);

}

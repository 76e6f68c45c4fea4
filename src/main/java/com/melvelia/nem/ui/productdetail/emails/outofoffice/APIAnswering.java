/*
 * Retrofit interface for the out-of-office auto-reply of one email subscription: GET reads the
 * current Answering, and PUT sends an Answering as the request body to the same path and expects
 * no response body.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface APIAnswering {
    @GET("users/{userId}/emails/{subscriptionId}/answerings")
    Call<Answering> getAnswering(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId);

    @PUT("users/{userId}/emails/{subscriptionId}/answerings")
    Call<Void> putAnswering(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId, @Body Answering request);
}

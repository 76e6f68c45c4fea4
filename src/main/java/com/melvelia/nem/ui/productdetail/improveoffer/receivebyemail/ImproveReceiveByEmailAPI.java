/*
 * Declares a Retrofit PUT to the buyIp endpoint of a user's subscription, sending the parameter
 * object as the request body.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyemail;

import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ImproveReceiveByEmailAPI {
    @PUT("users/{userId}/adsl/{subscriptionId}/buyIp")
    Call<Void> purchaseByEmail(@Path("userId") String userId,
                               @Path("subscriptionId") String subscriptionId,
                               @Body ReceiveByEmailParam pSubscription);
}

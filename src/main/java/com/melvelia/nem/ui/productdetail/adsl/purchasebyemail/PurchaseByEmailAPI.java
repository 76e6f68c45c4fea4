/*
 * Declares a Retrofit PUT to users/{userId}/adsl/{subscriptionId}/buyIp that fills both path
 * segments from arguments and sends ReceiveByEmailParam as the body.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyemail;

import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface PurchaseByEmailAPI {
    @PUT("users/{userId}/adsl/{subscriptionId}/buyIp")
    Call<Void> purchaseByEmail(@Path("userId") String userId,
                               @Path("subscriptionId") String subscriptionId,
                               @Body ReceiveByEmailParam body);
}

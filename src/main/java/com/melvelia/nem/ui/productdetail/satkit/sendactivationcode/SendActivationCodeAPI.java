/*
 * Retrofit definition of the PUT that asks for the satellite-kit activation code to be emailed.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcode;

import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface SendActivationCodeAPI {

    /**Request for Activation Code via Email*/
    @PUT("users/{userId}/satellites/{subscriptionId}/equipments/activation-code")
    Call<Void> sendActivationCodeByEmail(@Path("userId") String userId, @Path("subscriptionId") String subscriptionId, @Body ReceiveByEmailParam receiveByEmailParam);

}

/*
 * Retrofit declaration of the PUT that requests the activation code letter; productId is bound to
 * the subscriptionId placeholder, and the parameter is serialized as the body.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcodebyletter;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface PutSatKitActivationByLetterAPI {

    @PUT("users/{userId}/satellites/{subscriptionId}/equipments/activation-code")
    Call<Void> buyADSLByLetter(@Path("userId") String userId,
                               @Path("subscriptionId") String productId,
                               @Body ReceiveByLetterParam param);

}

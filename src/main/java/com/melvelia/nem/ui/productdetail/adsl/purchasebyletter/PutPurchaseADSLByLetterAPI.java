/*
 * Declares a Retrofit PUT to users/{userId}/adsl/{subscriptionId}/buyIp with ReceiveByLetterParam
 * as the body. It uses the same path as the email flow and differs only in the body type.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface PutPurchaseADSLByLetterAPI {
    @PUT("users/{userId}/adsl/{subscriptionId}/buyIp")
    Call<Void> buyADSLByLetter(@Path("userId") String userId,
                               @Path("subscriptionId") String subscriptionId,
                               @Body ReceiveByLetterParam body);
}

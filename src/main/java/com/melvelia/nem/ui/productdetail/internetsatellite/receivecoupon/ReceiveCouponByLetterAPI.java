/*
 * Retrofit declaration of the letter-delivery coupon request: a PUT to
 * send-churn/{user_id}/product/{subscription_id} with a ReceiveByLetterParam as the body, the same
 * path the email request uses.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface ReceiveCouponByLetterAPI {

    @PUT("send-churn/{user_id}/product/{subscription_id}")
    Call<Void> buyADSLByLetter(@Path("user_id") String userId,
                               @Path("subscription_id") String subscriptionId,
                               @Body ReceiveByLetterParam body);
}

package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Shares its PUT path with ReceiveCouponByLetterAPI. Only the body type differs.
 */
interface ReceiveCouponByEmailAPI {

    /**
     * @param userId The current used in NEM
     * @param subscriptionId The product of the current whom used is used
     */
    @PUT("send-churn/{user_id}/product/{subscription_id}")
    Call<Void> sendActivationCodeByEmail(@Path("user_id") String userId,
                                    @Path("subscription_id") String subscriptionId,
                                    @Body ReceiveByEmailParam body);
}

/*
 * Letter-delivery repository for the satellite churn coupon. It sends a ReceiveByLetterParam to
 * the same send-churn PUT path that the email variant uses.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIReceiveCouponByLetterRepository implements ReceiveByLetterRepository {

    private final ReceiveCouponByLetterAPI mApi;

    APIReceiveCouponByLetterRepository() {
        mApi = ApisManager.getApi(ReceiveCouponByLetterAPI.class);
    }

    @Override
    public Response<Void> buyADSLByLetter(ReceiveByLetterParam param) throws UseCaseException {
        // The param's user id fills the user_id path segment and its product id fills the
        // subscription_id segment. The whole param becomes the body, and the call is run through
        // HttpUtils.makeCall.
        return HttpUtils.makeCall(mApi.buyADSLByLetter(
                param.getmUserId(),
                param.getmProductId(),
                param));
    }

}

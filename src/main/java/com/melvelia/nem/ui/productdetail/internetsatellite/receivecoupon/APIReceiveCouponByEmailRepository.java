/*
 * Email-delivery repository for the satellite churn coupon, which gets its Retrofit API from
 * ApisManager once, at construction.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIReceiveCouponByEmailRepository implements ReceiveByEmailRepository {

    private ReceiveCouponByEmailAPI api;

    APIReceiveCouponByEmailRepository() {
        api = ApisManager.getApi(ReceiveCouponByEmailAPI.class);
    }

    @Override
    public Response<Void> sendActivationCodeByEmail(ReceiveByEmailParam param) throws UseCaseException {
        // The same param object supplies both path segments and is also sent whole as the PUT
        // body. HttpUtils.makeCall runs the prepared Call, and its Response is returned as is.
        return HttpUtils.makeCall(api.sendActivationCodeByEmail(
                param.getUserId(),
                param.getSubscriptionId(),
                param));
    }
}

/*
 * Sends the ADSL IP purchase request built from the email form. The constructor obtains a
 * PurchaseByEmailAPI from ApisManager, and sendActivationCodeByEmail builds the PUT call and hands
 * it to HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyemail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIPurchaseByEmailRepository implements ReceiveByEmailRepository {

    private PurchaseByEmailAPI api;

    /**
     * Constructor.
     */
    APIPurchaseByEmailRepository() {
        api = ApisManager.getApi(PurchaseByEmailAPI.class);
    }

    @Override
    public Response<Void> sendActivationCodeByEmail(ReceiveByEmailParam param)
            throws UseCaseException {
        // The user and subscription ids are read from the same param that becomes the body, so the
        // path segments and the body all come from one object.
        return HttpUtils.makeCall(api.purchaseByEmail(param.getUserId(), param.getSubscriptionId(), param));
    }
}

/*
 * Repository that sends the activation-code email request through the SendActivationCodeAPI
 * Retrofit interface. The API proxy is obtained once from ApisManager in the constructor and
 * reused by each call.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcode;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APISendActivationCodeRepository implements ReceiveByEmailRepository {

    private SendActivationCodeAPI api;

    APISendActivationCodeRepository() {
        api = ApisManager.getApi(SendActivationCodeAPI.class);
    }

    @Override
    public Response<Void> sendActivationCodeByEmail(ReceiveByEmailParam param) throws UseCaseException {
        // The user and subscription ids fill the path, and the same param object is sent whole as
        // the request body.
        return HttpUtils.makeCall(api.sendActivationCodeByEmail(param.getUserId(), param.getSubscriptionId(), param));
    }
}

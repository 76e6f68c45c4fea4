/*
 * Sends the improve-offer email request through the Retrofit API. The param's user and
 * subscription ids fill the URL path, the whole param becomes the PUT body, and HttpUtils.makeCall
 * runs the call.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyemail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIImproveByEmailRepository implements ReceiveByEmailRepository {

    private ImproveReceiveByEmailAPI mApi;

    APIImproveByEmailRepository(){
        mApi = ApisManager.getApi(ImproveReceiveByEmailAPI.class);
    }
    @Override
    public Response<Void> sendActivationCodeByEmail(ReceiveByEmailParam pParam) throws UseCaseException {

        return HttpUtils.makeCall(mApi.purchaseByEmail(pParam.getUserId(), pParam.getSubscriptionId(), pParam));
    }
}

/*
 * Sends the improve-offer letter request. The param's user and product ids fill the send-churn URL
 * path, the param itself is the PUT body, and HttpUtils.makeCall runs the call and returns its
 * response.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyletter;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIImproveByLetterRepository implements ReceiveByLetterRepository {

    private final ImproveByLetterAPI mApi;

    /**
     * Package-private, so only this package can build it; the presenter here does so for each
     * request.
     */
    APIImproveByLetterRepository() {
        mApi = ApisManager.getApi(ImproveByLetterAPI.class);
    }

    @Override
    public Response<Void> buyADSLByLetter(ReceiveByLetterParam pParam) throws UseCaseException {

        return HttpUtils.makeCall(mApi.sendFormByLetter(pParam.getmUserId(), pParam.getmProductId(), pParam));
    }
}

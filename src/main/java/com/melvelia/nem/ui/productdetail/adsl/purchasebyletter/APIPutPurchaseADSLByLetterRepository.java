/*
 * Carries out the letter purchase by building a Retrofit PUT from PutPurchaseADSLByLetterAPI,
 * which is obtained once in the constructor. The call is then run through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyletter;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain.PurchaseADSLByLetterRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIPutPurchaseADSLByLetterRepository implements PurchaseADSLByLetterRepository {
    private final PutPurchaseADSLByLetterAPI mApi;

    /**
     * Constructor.
     */
    APIPutPurchaseADSLByLetterRepository() {
        mApi = ApisManager.getApi(PutPurchaseADSLByLetterAPI.class);
    }

    @Override
    public Response<Void> buyADSLByLetter(ReceiveByLetterParam requestBody) throws UseCaseException {
        // The param's product id fills the subscriptionId path segment, and the whole param, ids
        // included, is also sent as the body.
        return HttpUtils.makeCall(
                mApi.buyADSLByLetter(requestBody.getmUserId(), requestBody.getmProductId(), requestBody));
    }
}

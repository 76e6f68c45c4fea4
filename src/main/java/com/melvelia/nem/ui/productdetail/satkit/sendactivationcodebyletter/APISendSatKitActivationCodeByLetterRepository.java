/*
 * Asks the server to send a satellite kit activation code by letter, fulfilling the ADSL letter
 * repository contract so that the shared ADSL use case can drive it.
 */
package com.melvelia.nem.ui.productdetail.satkit.sendactivationcodebyletter;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.productdetail.adsl.purchasebyletter.domain.PurchaseADSLByLetterRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APISendSatKitActivationCodeByLetterRepository implements PurchaseADSLByLetterRepository {

    /**
     * Created once per repository instance; the presenter builds a new repository for each
     * request.
     */
    private final PutSatKitActivationByLetterAPI mApi = ApisManager.getApi(PutSatKitActivationByLetterAPI.class);

    @Override
    public Response<Void> buyADSLByLetter(ReceiveByLetterParam param) throws UseCaseException {
        // The user and product ids fill the URL path, and the whole parameter also goes as the
        // body; the Response from HttpUtils.makeCall is returned unchanged, and failures surface
        // as the declared UseCaseException.
        return HttpUtils.makeCall(mApi.buyADSLByLetter(param.getmUserId(), param.getmProductId(), param));
    }
}

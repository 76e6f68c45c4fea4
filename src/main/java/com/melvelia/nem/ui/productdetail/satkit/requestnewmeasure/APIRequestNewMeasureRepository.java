/*
 * Sends the new-measure request over HTTP. A Retrofit client from ApisManager builds the PUT call,
 * and HttpUtils.makeCall runs it; its response is returned unchanged.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure.domain.RequestNewMeasureRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIRequestNewMeasureRepository implements RequestNewMeasureRepository {

    private RequestNewMeasureAPI api;

    /**
     * Package-private, so only code in this package, such as the presenter, can create it.
     */
    APIRequestNewMeasureRepository() {
        api = ApisManager.getApi(RequestNewMeasureAPI.class);
    }

    @Override
    public Response<Void> requestNewMeasure(String userId, String subscriptionId) throws UseCaseException {
        return HttpUtils.makeCall(api.requestNewMeasure(userId, subscriptionId));
    }
}

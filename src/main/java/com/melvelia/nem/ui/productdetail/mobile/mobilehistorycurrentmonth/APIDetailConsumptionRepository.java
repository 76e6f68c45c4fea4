/*
 * Fetches a contract's detailed consumption over HTTP: the constructor obtains the
 * DetailConsumptionAPI Retrofit proxy from ApisManager, and getDetailConsumption puts userId and
 * refContract into the request and returns the Response from HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumption;
import com.melvelia.nem.ui.productdetail.mobile.mobilehistorycurrentmonth.domain.DetailConsumptionRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIDetailConsumptionRepository implements DetailConsumptionRepository {
    /**
     * Created once per repository and reused for every call.
     */
    private final DetailConsumptionAPI mApi;

    APIDetailConsumptionRepository() {
        mApi = ApisManager.getApi(DetailConsumptionAPI.class);
    }

    @Override
    public Response<DetailConsumption> getDetailConsumption(String userId, String refContract)
            throws UseCaseException {
        return HttpUtils.makeCall(mApi.getDetailConsumption(userId, refContract));
    }
}

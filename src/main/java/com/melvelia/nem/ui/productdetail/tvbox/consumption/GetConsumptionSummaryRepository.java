/*
 * Fetches the consumption summary by creating the Retrofit API through ApisManager once per
 * repository instance. Each request runs that call through HttpUtils.makeCall, using the request's
 * customer id as the user path segment alongside its product id. The response, or any
 * UseCaseException raised there, goes straight back to the use case.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryRepository;
import com.melvelia.nem.ui.productdetail.tvbox.consumption.domain.ConsumptionSummaryResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetConsumptionSummaryRepository implements ConsumptionSummaryRepository {
    private final GetConsumptionSummaryAPI consumptionSummaryAPI = ApisManager.getApi(GetConsumptionSummaryAPI.class);
    GetConsumptionSummaryRepository() {/*Empty*/}

    @Override
    public Response<ConsumptionSummaryResponse> getConsumptionSummary(ProductDetailRequest request) throws UseCaseException {
        return HttpUtils.makeCall(
                consumptionSummaryAPI.getConsumptionSummary(request.getCustomerId(),request.getProductId())
        );
    }
}

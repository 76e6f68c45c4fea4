/*
 * Network implementation of GetCallHistoryRepository: the Retrofit proxy is built once in the
 * constructor, and each request's ids become the GET path.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain.data.GetCallHistoryRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetCallHistoryRepositoryImpl implements GetCallHistoryRepository {
    private final GetCallHistoryAPI mCallHistoryAPI;

    public GetCallHistoryRepositoryImpl() {
        mCallHistoryAPI = ApisManager.getApi(GetCallHistoryAPI.class);
    }

    @Override
    public Response<Calls> getCallHistory(ProductDetailRequest mRequestObject) throws UseCaseException {
        // The customer id fills {userId} and the product id goes through String.valueOf for
        // {productId}; the Response<Calls> from makeCall is returned with no check on status or
        // body.
        return HttpUtils.makeCall(mCallHistoryAPI.getCallHistory(mRequestObject.getCustomerId(), String.valueOf(mRequestObject.getProductId())));
    }
}

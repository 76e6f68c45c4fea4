/*
 * Fetches fiber product details over HTTP. The Retrofit GetFiberInfoAPI is created once in the
 * constructor, and getFiberInfo passes the request's customer id and textual product id through
 * HttpUtils.makeCall, which returns the response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain.FiberInfoRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIFiberInfoInfoRepository implements FiberInfoRepository {

    private GetFiberInfoAPI api;

    APIFiberInfoInfoRepository() {
        api = ApisManager.getApi(GetFiberInfoAPI.class);
    }

    @Override
    public Response<InternetProduct> getFiberInfo(ProductDetailRequest productDetailRequest) throws UseCaseException {
        return HttpUtils.makeCall(api.getFiberProduct(productDetailRequest.getCustomerId(), String.valueOf(productDetailRequest.getProductId())));
    }
}

/*
 * Serves WiMax product details by building a Retrofit call through GetWiMaxProductAPI and running
 * it with HttpUtils.makeCall. ApisManager creates the API proxy once, in the constructor, and
 * every lookup on this instance reuses it.
 */
package com.melvelia.nem.ui.productdetail.wimax;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.wifimax.domain.GetWifiMaxProductDetailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIGetWiMaxProductRepository implements GetWifiMaxProductDetailRepository{

    private GetWiMaxProductAPI mApi;

    APIGetWiMaxProductRepository() {
        mApi = ApisManager.getApi(GetWiMaxProductAPI.class);
    }

    @Override
    public Response<InternetProduct> getInternetProductDetail(ProductDetailRequest productDetailRequest) throws UseCaseException {
        // The customer id fills the userId path segment, and String.valueOf turns the request's
        // product id into the subscriptionId segment.
        return HttpUtils.makeCall(mApi.getWiMaxProduct(productDetailRequest.getCustomerId(), String.valueOf(productDetailRequest.getProductId())));

    }
}

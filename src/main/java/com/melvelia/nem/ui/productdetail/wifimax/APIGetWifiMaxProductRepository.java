/*
 * Fetches a WifiMax product's details over the network through the Retrofit API obtained from
 * ApisManager at construction.
 */
package com.melvelia.nem.ui.productdetail.wifimax;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.wifimax.domain.GetWifiMaxProductDetailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIGetWifiMaxProductRepository implements GetWifiMaxProductDetailRepository {

    private GetWifiMaxProductAPI api;

    APIGetWifiMaxProductRepository() {
        api = ApisManager.getApi(GetWifiMaxProductAPI.class);
    }

    @Override
    public Response<InternetProduct> getInternetProductDetail(ProductDetailRequest request) throws UseCaseException {
        // The product id goes through String.valueOf because the API takes it as a String path
        // value; HttpUtils.makeCall performs the call and returns its response.
        return HttpUtils.makeCall(api.getWifiMaxProduct(request.getCustomerId(), String.valueOf(request.getProductId())));
    }
}

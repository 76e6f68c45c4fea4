/*
 * Fetches one ADSL product over HTTP. The constructor obtains the Retrofit interface from
 * ApisManager, and each lookup builds a call from the request's customer and product identifiers
 * and hands it to HttpUtils.makeCall to execute.
 */
package com.melvelia.nem.ui.productdetail.adsl;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.adsl.domain.GetADSLProductDetailRepository;
import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Call;
import retrofit2.Response;

class APIGetADSLProductRepository implements GetADSLProductDetailRepository {
    private final GetProductADSLAPI api;


    APIGetADSLProductRepository() {
        api = ApisManager.getApi(GetProductADSLAPI.class);
    }

    @Override
    public Response<InternetProduct> getInternetProductDetail(ProductDetailRequest request) throws UseCaseException {
        // The customer id fills the userId path segment, and the product id is passed as text
        // through String.valueOf.
        Call<InternetProduct> call = api.getADSLProduct(request.getCustomerId(),
                String.valueOf(request.getProductId()));
        return HttpUtils.makeCall(call);
    }
}

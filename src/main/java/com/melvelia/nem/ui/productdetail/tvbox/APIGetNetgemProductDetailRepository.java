/*
 * Fetches TV box product data over HTTP, either one box by customer and product id or all boxes of
 * a user. Each method hands its Retrofit call to HttpUtils.makeCall and returns the Response
 * unchanged; failures surface as UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.tvbox;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.tvbox.domain.GetNetgemProductDetailRepository;
import com.melvelia.nem.ui.productdetail.tvbox.domain.MultiTVBoxResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetNetgemProductDetailRepository implements GetNetgemProductDetailRepository {

    /**
     * Taken from ApisManager once per repository instance.
     */
    private final GetNetgemProductDetailAPI productDetailAPI = ApisManager.getApi(GetNetgemProductDetailAPI.class);

    /**
     * Package-private, so only classes in this package, such as the presenter, can create it.
     */
    APIGetNetgemProductDetailRepository() {
    }

    @Override
    public Response<NetgemProduct> getNetgemProductDetail(ProductDetailRequest request) throws UseCaseException {
        return HttpUtils.makeCall(productDetailAPI.getNetgemProductDetail(request.getCustomerId(), request.getProductId()));
    }

    @Override
    public Response<MultiTVBoxResponse> getMultiTVBox(String userId) throws UseCaseException {
        return HttpUtils.makeCall(productDetailAPI.getMultiTVBox(userId));
    }
}

/*
 * Declares how one internet product's detail is fetched as a Retrofit response, with failures
 * raised to callers as UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.wifimax.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetWifiMaxProductDetailRepository {
    Response<InternetProduct> getInternetProductDetail(ProductDetailRequest productDetailRequest) throws UseCaseException;
}

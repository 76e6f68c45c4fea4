package com.melvelia.nem.ui.productdetail.adsl.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Implementations return the raw Retrofit response, so callers can check the status as well as the
 * product body.
 */
public interface GetADSLProductDetailRepository {
    /**
     * Retrieve adsl product from API.
     * @param request the product detail request
     * @return the API response
     * @throws UseCaseException
     */
    Response<InternetProduct> getInternetProductDetail(ProductDetailRequest request)
            throws UseCaseException;
}

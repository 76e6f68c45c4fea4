/*
 * Abstracts where mobile product data comes from, so the use case can run against either the HTTP
 * or the JSON-resource implementation.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain;

import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetMobileProductRepository {

    Response<MobileProductResponse> getMobileProduct(String userId) throws UseCaseException;
}

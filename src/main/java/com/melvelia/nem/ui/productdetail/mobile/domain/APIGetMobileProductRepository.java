/*
 * Fetches a user's mobile product data over HTTP: the Retrofit GetMobileProductAPI proxy is
 * obtained from ApisManager once per instance, and each getMobileProduct call builds the request
 * and runs it through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetMobileProductRepository implements GetMobileProductRepository {

    private final GetMobileProductAPI getMobileProduct = ApisManager.getApi(GetMobileProductAPI.class);

    @Override
    public Response<MobileProductResponse> getMobileProduct(String userId) throws UseCaseException {

        return HttpUtils.makeCall(getMobileProduct.getMobileProduct(userId));
    }
}

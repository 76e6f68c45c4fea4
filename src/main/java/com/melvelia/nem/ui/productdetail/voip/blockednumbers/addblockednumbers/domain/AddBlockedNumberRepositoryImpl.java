/*
 * Network implementation of AddBlockedNumberRepository: it obtains the Retrofit proxy once at
 * construction and, on each call, maps the ProductDetailRequest ids into the PUT path.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data.AddBlockedNumberRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class AddBlockedNumberRepositoryImpl implements AddBlockedNumberRepository {
    private final AddBlockedNumberApi mAddBlockedNumberApi;

    public AddBlockedNumberRepositoryImpl() {
        mAddBlockedNumberApi = ApisManager.getApi(AddBlockedNumberApi.class);
    }

    @Override
    public Response<Void> addBlockedNumber(ProductDetailRequest request, AddBlockedNumberRequest addBlockedNumberRequest) throws UseCaseException {
        // The customer id fills {userId} and the product id, converted with String.valueOf, fills
        // {productId}; HttpUtils.makeCall runs the Call and its Response is returned unchanged.
        return HttpUtils.makeCall(mAddBlockedNumberApi.addBlockedNumber(request.getCustomerId(), String.valueOf(request.getProductId()),addBlockedNumberRequest));
    }
}

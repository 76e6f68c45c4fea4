/*
 * Network implementation of DeleteBlockedNumberRepository: it creates the Retrofit proxy once in
 * the constructor and turns each delete request into one DELETE call that carries a body.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class DeleteBlockedNumberRepositoryImpl implements DeleteBlockedNumberRepository {
    private final DeleteBlockedNumbersApi mDeleteBlockedNumbersApi;

    public DeleteBlockedNumberRepositoryImpl(){
        mDeleteBlockedNumbersApi = ApisManager.getApi(DeleteBlockedNumbersApi.class);
    }

    @Override
    public Response<Void> deleteBlockedNumber(ProductDetailRequest request, DeleteBlockedNumberRequest deleteBlockedNumbers) throws UseCaseException {
        // The customer id fills {userId} and getProductId() fills {productId} directly; the
        // Response from makeCall is returned as is.
        return HttpUtils.makeCall(mDeleteBlockedNumbersApi.deleteBlockedNumbers(request.getCustomerId(), request.getProductId(), deleteBlockedNumbers));
    }
}

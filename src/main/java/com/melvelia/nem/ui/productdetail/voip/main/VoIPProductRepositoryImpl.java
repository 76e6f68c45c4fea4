/*
 * Network-backed VoIP repository that builds Retrofit calls and runs them with HttpUtils.makeCall,
 * which can throw UseCaseException. The two API interfaces are taken from ApisManager once per
 * instance. The presenter creates a new instance for each use case.
 */
package com.melvelia.nem.ui.productdetail.voip.main;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.VoIPProductRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class VoIPProductRepositoryImpl implements VoIPProductRepository {
    private final GetVoIPMainAPI mGetVoIPMainAPI;
    private final UpdateVoIPPermanentSecretAPI mUpdateVoIPPermanentSecretUseCase;

    VoIPProductRepositoryImpl() {
        mGetVoIPMainAPI = ApisManager.getApi(GetVoIPMainAPI.class);
        mUpdateVoIPPermanentSecretUseCase = ApisManager.getApi(UpdateVoIPPermanentSecretAPI.class);
    }

    @Override
    public Response<VoIPProduct> getVoIPProduct(ProductDetailRequest request) throws UseCaseException {
        // The product id is converted to a String for the call, while the customer id is passed
        // through unchanged.
        return HttpUtils.makeCall(mGetVoIPMainAPI.getVoIPProduct(request.getCustomerId(), String.valueOf(request.getProductId())));
    }

    @Override
    public Response<Void> updateVoIPPermanentSecret(ProductDetailRequest request) throws UseCaseException {
        // The permanent-secret flag is read from the request, so it must already be set, as the
        // presenter does before calling.
        return HttpUtils.makeCall(mUpdateVoIPPermanentSecretUseCase.updatePermanentSecret(request.getCustomerId(),
                String.valueOf(request.getProductId()),
                request.isPermanentSecretStatus()));
    }
}

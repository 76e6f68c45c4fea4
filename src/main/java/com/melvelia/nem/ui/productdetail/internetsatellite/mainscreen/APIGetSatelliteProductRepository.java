/*
 * Satellite repository backed by the network: it builds a Retrofit call for the user's
 * subscription through GetSatelliteProductAPI and hands it to HttpUtils.makeCall, which returns
 * the response or may throw UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Call;
import retrofit2.Response;

class APIGetSatelliteProductRepository implements SatelliteRepository {
    /**
     * The API proxy is obtained once per repository instance, when the instance is created.
     */
    private GetSatelliteProductAPI api = ApisManager.getApi(GetSatelliteProductAPI.class);

    @Override
    public Response<SatelliteProduct> getSatelliteProduct(String userId, String subscriptionId) throws UseCaseException {
        Call<SatelliteProduct> getProductCall = api.getSatellite(userId, subscriptionId);
        return HttpUtils.makeCall(getProductCall);
    }
}

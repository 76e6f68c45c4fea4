/*
 * Sends a satellite extra purchase to the remote API. The constructor fetches the PurchaseExtraAPI
 * instance from ApisManager once. purchaseExtra unpacks the request into separate call arguments
 * and runs the call through HttpUtils.makeCall, which returns the raw Response and is declared to
 * throw UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.SatellitePurchaseRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIPurchaseExtraRepository implements SatellitePurchaseRepository {
    private final PurchaseExtraAPI api;

    public APIPurchaseExtraRepository() {
        api = ApisManager.getApi(PurchaseExtraAPI.class);
    }

    @Override
    public Response<Void> purchaseExtra(PurchaseExtraRequest request) throws UseCaseException {
        // The getters are passed by position, so their order must follow the API method: user,
        // subscription, extra, client IP, quantity.
        return HttpUtils.makeCall(api.purchaseExtra(request.getUserId(),
                request.getSubscriptionId(),
                request.getExtraId(),
                request.getClientIP(),
                request.getQuantity()));
    }
}

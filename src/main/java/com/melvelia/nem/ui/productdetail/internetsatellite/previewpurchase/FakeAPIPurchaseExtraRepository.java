/*
 * Implements the same purchase repository without any network call. purchaseExtra ignores its
 * request and at once returns a success, so callers always take the success path.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase;

import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.PurchaseExtraRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.previewpurchase.domain.SatellitePurchaseRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class FakeAPIPurchaseExtraRepository implements SatellitePurchaseRepository {
    @Override
    public Response<Void> purchaseExtra(PurchaseExtraRequest request) throws UseCaseException {
        // The body is null, which fits Response<Void>, and the status is 202, which HTTP defines
        // as accepted.
        return Response.success(null, ResponseUtils.successfulResponse(202));
    }
}

/*
 * Satellite repository that answers from a bundled JSON resource instead of the network. Both ids
 * are ignored, and every call parses the same raw file into a SatelliteProduct wrapped in a
 * successful Response.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteProduct;
import com.melvelia.nem.ui.productdetail.internetsatellite.mainscreen.domain.SatelliteRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

class FakeGetSatelliteProductRepository implements SatelliteRepository {
    /**
     * Used only to read the raw JSON resource.
     */
    Activity context;

    public FakeGetSatelliteProductRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<SatelliteProduct> getSatelliteProduct(String userId, String subscriptionId) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_internet_sat_consume_nova, SatelliteProduct.class));
    }
}

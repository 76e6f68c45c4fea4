/*
 * Serves emergency-city data from a bundled raw JSON resource. A search returns the cities parsed
 * from that resource whatever the ids and zip code, and a save reports success without storing
 * anything.
 */
package com.melvelia.nem.ui.productdetail.voip.emergencycity.modify;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.voip.emergencycity.modify.domain.VoIPSearchEmergencyCityRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.EmergencyCity;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import java.util.List;

import retrofit2.Response;

class FakeGetEmergencyCityRepository implements VoIPSearchEmergencyCityRepository {

    private final Activity mActivity;

    public FakeGetEmergencyCityRepository(Activity activity) {
        mActivity = activity;
    }

    @Override
    public Response<List<EmergencyCity>> getEmergencyCity(String userId, String productId, String zipCode) throws UseCaseException {
        return Response.success(ResourceUtil.readObjectsFromJson(mActivity, R.raw.search_emergency_city, EmergencyCity[].class));
    }

    @Override
    public Response<Void> saveEmergencyCity(String userId, String productId, EmergencyCity emergencyCity) throws UseCaseException {
        // The successful response has no body and wraps a raw response built by ResponseUtils with
        // status 204.
        return Response.success(null, ResponseUtils.successfulResponse(204));
    }

}

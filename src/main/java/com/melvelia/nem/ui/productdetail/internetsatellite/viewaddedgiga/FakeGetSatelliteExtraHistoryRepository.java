/*
 * Repository that answers every request with a successful Response holding the
 * ExtraHistoryResponse parsed from the raw JSON resource json_satellite_extra_history.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.ExtraHistoryResponse;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.SatelliteExtraHistoryRepository;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetSatelliteExtraHistoryRepository implements SatelliteExtraHistoryRepository {

    Activity context;

    public FakeGetSatelliteExtraHistoryRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<ExtraHistoryResponse> getExtraHistory(GetGigaInfoRequest requestValue) throws UseCaseException {
        // The request is ignored, so user, subscription and type do not change the result; the
        // Activity is needed only to read the raw resource.
        return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_satellite_extra_history, ExtraHistoryResponse.class));
    }
}

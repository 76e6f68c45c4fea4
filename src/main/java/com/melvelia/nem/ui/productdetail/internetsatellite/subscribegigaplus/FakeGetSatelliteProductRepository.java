/*
 * Builds a successful response from the bundled raw resource json_buy_giga, parsed as
 * GigaExtraInfoResponse, without any network call. It implements the same repository interface as
 * the API-backed class, and the request argument is ignored.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import android.app.Activity;

import com.melvelia.nem.R;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRepository;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;
import com.melvelia.nem.usecase.UseCaseException;
import com.melvelia.nem.utils.ResourceUtil;

import retrofit2.Response;

public class FakeGetSatelliteProductRepository implements GetGigaInfoRepository {

    Activity context;

    public FakeGetSatelliteProductRepository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<GigaExtraInfoResponse> getGigaPlusInfo(GetGigaInfoRequest getSatelliteProductRequest) throws UseCaseException{
       // The only difference from FakeGetGigaInfoRespository is the resource read here, so the two
       // classes can serve different sample data.
       return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_buy_giga, GigaExtraInfoResponse.class));
    }
}

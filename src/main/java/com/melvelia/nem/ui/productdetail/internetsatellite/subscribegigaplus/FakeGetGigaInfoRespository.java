/*
 * Answers GetGigaInfoRepository calls from a bundled raw JSON resource rather than the network.
 * Callers always get a successful Response without any request being made, and the request
 * argument is never read.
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

public class FakeGetGigaInfoRespository implements GetGigaInfoRepository {

    private Activity context;

    public FakeGetGigaInfoRespository(Activity context) {
        this.context = context;
    }

    @Override
    public Response<GigaExtraInfoResponse> getGigaPlusInfo(GetGigaInfoRequest getSatelliteProductRequest) throws UseCaseException {
       // The activity is needed to reach the raw resource json_buy_giga_info; Response.success
       // wraps the parsed GigaExtraInfoResponse as a successful response.
       return Response.success(ResourceUtil.readObjectFromJson(context, R.raw.json_buy_giga_info, GigaExtraInfoResponse.class));
    }
}

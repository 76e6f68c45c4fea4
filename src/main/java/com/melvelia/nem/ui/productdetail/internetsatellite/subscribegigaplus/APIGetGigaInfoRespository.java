/*
 * Fetches a satellite subscription's extra-data offers over the network. The request's user id,
 * subscription id and type are passed to the GetGigaInfoAPI endpoint. The resulting call is run
 * through HttpUtils.makeCall, and that response is returned to the caller unchanged.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRepository;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GigaExtraInfoResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetGigaInfoRespository implements GetGigaInfoRepository {

    private final GetGigaInfoAPI getGigaInfoAPI;

    public APIGetGigaInfoRespository() {
        // The API instance is obtained once, in the constructor, and every call made through this
        // repository object reuses it.
        this.getGigaInfoAPI = ApisManager.getApi(GetGigaInfoAPI.class);
    }

    @Override
    public Response<GigaExtraInfoResponse> getGigaPlusInfo(GetGigaInfoRequest getSatelliteProductRequest) throws UseCaseException {
        return HttpUtils.makeCall(getGigaInfoAPI.getGigaInfo(
                getSatelliteProductRequest.getUserId(),
                getSatelliteProductRequest.getSubscriptionId(),
                getSatelliteProductRequest.getType()));
    }
}

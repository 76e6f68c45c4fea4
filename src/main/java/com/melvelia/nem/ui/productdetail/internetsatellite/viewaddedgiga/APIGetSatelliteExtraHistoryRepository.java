/*
 * Fetches the extras history of one satellite subscription over the network, as the
 * SatelliteExtraHistoryRepository that AddedGigaPresenter hands to
 * GetSatelliteExtraHistoryUseCase.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.internetsatellite.subscribegigaplus.domain.GetGigaInfoRequest;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.ExtraHistoryResponse;
import com.melvelia.nem.ui.productdetail.internetsatellite.viewaddedgiga.domain.SatelliteExtraHistoryRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetSatelliteExtraHistoryRepository implements SatelliteExtraHistoryRepository {

    /**
     * Obtained from ApisManager once, when this repository is created.
     */
    private final GetSatelliteExtraHistoryAPI api = ApisManager.getApi(GetSatelliteExtraHistoryAPI.class);

    @Override
    public Response<ExtraHistoryResponse> getExtraHistory(GetGigaInfoRequest requestValue) throws UseCaseException {
        // Splits the request into the user and subscription path ids and the type query parameter;
        // running the call is left to HttpUtils.makeCall, whose Response is returned as is.
        return HttpUtils.makeCall(api.getExtraHistory(requestValue.getUserId(), requestValue.getSubscriptionId(), requestValue.getType()));
    }
}

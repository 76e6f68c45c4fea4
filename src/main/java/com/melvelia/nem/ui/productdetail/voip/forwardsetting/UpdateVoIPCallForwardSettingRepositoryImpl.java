/*
 * Backs the update use case with the Retrofit API. The constructor fetches the interface
 * implementation once from ApisManager. Each updateSetting call builds the PUT request and runs it
 * through HttpUtils.makeCall, which returns the Response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.forwardsetting;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.forwardsetting.domain.UpdateVoIPCallForwardSettingRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.CallForward;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class UpdateVoIPCallForwardSettingRepositoryImpl implements UpdateVoIPCallForwardSettingRepository {

    private final UpdateVoIPCallForwardSettingAPI mApi;

    UpdateVoIPCallForwardSettingRepositoryImpl() {
        this.mApi = ApisManager.getApi(UpdateVoIPCallForwardSettingAPI.class);
    }

    @Override
    public Response<Void> updateSetting(String userId, String productToken, CallForward callForward) throws UseCaseException {
        // productToken fills the productId path segment.
        return HttpUtils.makeCall(mApi.updateSetting(userId, productToken, callForward));
    }
}

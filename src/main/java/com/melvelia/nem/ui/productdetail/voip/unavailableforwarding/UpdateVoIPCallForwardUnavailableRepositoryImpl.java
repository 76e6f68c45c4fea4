/*
 * Implements the domain repository by calling the Retrofit endpoint and handing the resulting Call
 * to HttpUtils.makeCall. Errors surface as the declared UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.unavailableforwarding;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.ForwardWhenUnavailable;
import com.melvelia.nem.ui.productdetail.voip.unavailableforwarding.domain.UpdateVoIPCallForwardUnavailableRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class UpdateVoIPCallForwardUnavailableRepositoryImpl implements UpdateVoIPCallForwardUnavailableRepository {

    /**
     * Fetched from ApisManager when the repository is constructed, which the presenter does on
     * every save.
     */
    private final UpdateVoIPCallForwardUnavailableAPI mApi = ApisManager.getApi(UpdateVoIPCallForwardUnavailableAPI.class);

    @Override
    public Response<Void> updateSetting(String voipUserId, String productId, ForwardWhenUnavailable forwardWhenUnavailable) throws UseCaseException {
        // The voipUserId and productId arguments are passed straight through in the same order as
        // the API path.
        return HttpUtils.makeCall(mApi.updateSetting(voipUserId, productId, forwardWhenUnavailable));
    }
}

/*
 * Implements MandateRepository over HTTP. A GetMandateAPI client is obtained from ApisManager once
 * per repository instance. Each lookup builds a call for the user's mandates and returns whatever
 * HttpUtils.makeCall gives back for it.
 */
package com.melvelia.nem.ui.myaccount.mandate;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.myaccount.mandate.domain.MandateRepository;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

class APIGetMandateRepository implements MandateRepository {

    private final GetMandateAPI getMandateAPI;

    public APIGetMandateRepository(){
        getMandateAPI = ApisManager.getApi(GetMandateAPI.class);
    }

    /**
     * @param userId id of user
     * @return Response containing the list of mandates
     */
    @Override
    public Response<List<Mandate>> getMandate(String userId) throws UseCaseException {

        // Creating the Retrofit Call only prepares the request for users/{userId}/mandates;
        // nothing is sent until the call is executed.
        final Call<List<Mandate>> getMandate = getMandateAPI.getMandate(userId);
        return HttpUtils.makeCall(getMandate);
    }
}

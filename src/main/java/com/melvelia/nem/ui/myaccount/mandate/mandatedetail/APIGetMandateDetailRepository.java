/*
 * Fetches one mandate's detail from the backend. The Retrofit proxy for GetMandateDetailAPI is
 * obtained once per repository instance from ApisManager. Each getMandateDetail call builds the
 * users/{userId}/mandates/{mandateId} request and runs it through HttpUtils.makeCall.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.ui.myaccount.mandate.mandatedetail.domain.MandateDetailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Repository to the Backend for get mandate detail
 */
public class APIGetMandateDetailRepository implements MandateDetailRepository {

    private final GetMandateDetailAPI getMandateDetailAPI = ApisManager.getApi(GetMandateDetailAPI.class);

    @Override
    public Response<Mandate> getMandateDetail(String userId, String mandateId) throws UseCaseException {
        return HttpUtils.makeCall(getMandateDetailAPI.getMandate(userId,mandateId));
    }
}

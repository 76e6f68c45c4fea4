/*
 * Implements AnsweringRepository by building each request on the Retrofit APIAnswering service and
 * running it through HttpUtils.makeCall, which returns the Response or throws UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice.domain;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.ui.productdetail.emails.outofoffice.APIAnswering;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class AnsweringRepositoryImpl implements AnsweringRepository {

    /**
     * Obtained from ApisManager when the repository instance is created, and shared by both
     * methods.
     */
    APIAnswering apiAnswering = ApisManager.getApi(APIAnswering.class);

    @Override
    public Response<Void> putAnswering(String userId, String emailId, Answering answering) throws UseCaseException {

        return HttpUtils.makeCall(apiAnswering.putAnswering(userId, emailId, answering));
    }

    @Override
    public Response<Answering> getAnswering(String userId, String emailId) throws UseCaseException {
        return HttpUtils.makeCall(apiAnswering.getAnswering(userId, emailId));
    }
}

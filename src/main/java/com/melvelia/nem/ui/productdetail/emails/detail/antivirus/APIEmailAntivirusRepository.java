/*
 * Network-backed EmailAntivirusRepository: each method takes the user and email ids from an
 * AntivirusRequestParameter, plus the two flags for updates. It builds the matching Retrofit call
 * on EmailAntivirusAPI and runs it through HttpUtils.makeCall, returning that call's Response
 * unchanged.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.AntivirusRequestParameter;
import com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain.EmailAntivirusRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Call;
import retrofit2.Response;

class APIEmailAntivirusRepository implements EmailAntivirusRepository {
    /**
     * The API instance is obtained from ApisManager once per repository object, when the field is
     * initialised.
     */
    private final EmailAntivirusAPI antivirusAPI = ApisManager.getApi(EmailAntivirusAPI.class);

    @Override
    public Response<Antivirus> getEmailAntivirusConfig(AntivirusRequestParameter requestParameter) throws
            UseCaseException {
        Call<Antivirus> call = antivirusAPI.getEmailAntivirusConfig(requestParameter.getUserId(),
                requestParameter.getEmailId());
        return HttpUtils.makeCall(call);
    }

    @Override
    public Response<Void> updateEmailAntivirusConfig(AntivirusRequestParameter requestParameter) throws
            UseCaseException {
        // Both flags are sent, so the server always receives the full antivirus state rather than
        // only the switch that changed.
        Call<Void> call = antivirusAPI.updateEmailAntivirusConfig(requestParameter.getUserId(),
                requestParameter.getEmailId(), requestParameter.isActive(), requestParameter.isSubscribeAlert());
        return HttpUtils.makeCall(call);
    }
}

/*
 * Adds an address to a mailbox's allowed-sender list. It matches the blocked-sender repository
 * except that it targets the allowed-expeditors endpoint.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.AntiSpamAddEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

class APIAntiSpamAddEmailRepository implements AntiSpamAddEmailRepository {

    private final AntiSpamAddEmailAPI mApi;

    APIAntiSpamAddEmailRepository() {
        mApi = ApisManager.getApi(AntiSpamAddEmailAPI.class);
    }

    /**
     * Runs the call through HttpUtils.makeCall and returns the raw Response, whose body is the
     * string list the server sends back; this may throw UseCaseException.
     */
    @Override
    public Response<List<String>> addEmail(String userId, String emailId, String email) throws UseCaseException {
        return HttpUtils.makeCall(mApi.addEmail(userId, emailId, email));
    }
}

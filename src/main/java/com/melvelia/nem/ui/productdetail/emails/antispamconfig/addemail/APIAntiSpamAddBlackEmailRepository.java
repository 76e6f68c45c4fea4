/*
 * Adds an address to a mailbox's blocked-sender list by issuing the blocked-expeditors POST
 * through Retrofit.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain.AntiSpamAddEmailRepository;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

class APIAntiSpamAddBlackEmailRepository implements AntiSpamAddEmailRepository {

    private final AntiSpamAddBlackEmailAPI mApi;

    /**
     * The Retrofit proxy is fetched from ApisManager in the constructor, and the presenter builds
     * a new repository for each request, so it is fetched again per submit.
     */
    APIAntiSpamAddBlackEmailRepository() {
        mApi = ApisManager.getApi(AntiSpamAddBlackEmailAPI.class);
    }

    @Override
    public Response<List<String>> addEmail(String userId, String emailId, String email) throws UseCaseException {
        return HttpUtils.makeCall(mApi.addEmail(userId, emailId, email));
    }
}

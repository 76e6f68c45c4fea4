/*
 * Serves the email list from the network. Each getEmails call builds a Retrofit call through the
 * GetListEmailAPI proxy and hands it to HttpUtils.makeCall, whose result or UseCaseException
 * reaches the caller unchanged.
 */
package com.melvelia.nem.ui.productdetail.emails;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.domain.ListEmailRepository;
import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIGetListEmailRepository implements ListEmailRepository {
    /**
     * One API proxy per repository instance, obtained once from ApisManager when the repository is
     * created.
     */
    private final GetListEmailAPI getListEmailAPI =
            ApisManager.getApi(GetListEmailAPI.class);

    @Override
    public Response<EmailProductResponse> getEmails(String productToken, int pageNumber) throws UseCaseException {
        return HttpUtils.makeCall(getListEmailAPI.getEmails(productToken, pageNumber));
    }
}

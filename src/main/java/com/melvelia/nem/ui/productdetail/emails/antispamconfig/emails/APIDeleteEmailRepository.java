/*
 * Implements DeleteEmailRepository on top of a Retrofit interface obtained from ApisManager. Each
 * method builds a Call for deleting from the white or the block list and runs it through
 * HttpUtils.makeCall, which returns the Response. Both give back the list of strings from the
 * server, which AntiSpamEmailsPresenter passes straight to showEmails.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.DeleteEmailRepository;
import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.DeleteEmailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;

public class APIDeleteEmailRepository implements DeleteEmailRepository {

    /**
     * Fetched once per repository instance; the presenter creates a new repository for every
     * delete.
     */
    private final DeleteEmailAPI deleteEmailAPI = ApisManager.getApi(DeleteEmailAPI.class);

    @Override
    public Response<List<String>> deleteWhiteEmails(String userId, String emailId, @Body DeleteEmailRequest request)
            throws UseCaseException {
        final Call<List<String>> call = deleteEmailAPI.deleteWhiteEmails(userId, emailId, request);
        return HttpUtils.makeCall(call);
    }

    @Override
    public Response<List<String>> deleteBlockEmails(String userId, String emailId, @Body DeleteEmailRequest request)
            throws UseCaseException {
        final Call<List<String>> call = deleteEmailAPI.deleteBlockEmails(userId, emailId, request);
        return HttpUtils.makeCall(call);
    }
}

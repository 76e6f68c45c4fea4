/*
 * Sends an email password change to the server through the Retrofit EmailPasswordAPI, which is
 * fetched from ApisManager when the repository is built. updatePassword builds the PUT call from
 * the request and hands it to HttpUtils.makeCall, returning that response.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Call;
import retrofit2.Response;

class APIEmailPasswordRepository implements EmailPasswordRepository {

    private final EmailPasswordAPI passwordAPI;

    public APIEmailPasswordRepository() {
        passwordAPI = ApisManager.getApi(EmailPasswordAPI.class);
    }

    @Override
    public Response<Void> updatePassword(EmailPasswordParameterRequest parameter) throws UseCaseException {
        // The user and email ids fill the URL path, and the same parameter object also travels as
        // the request body.
        Call<Void> call = passwordAPI.updatePassword(
                parameter.getUserId(),
                parameter.getEmailId(),
                parameter
        );
        return HttpUtils.makeCall(call);
    }
}

/*
 * Sends a password change to the server by converting the shared EmailPasswordParameterRequest
 * into this API's body and issuing a PUT for the request's user id. The Retrofit proxy is obtained
 * once at construction from ApisManager and reused for every call.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.myaccount.accountinformation.modifypassword.domain.ModifyPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIModifyPasswordRepository implements EmailPasswordRepository {

    private final ModifyPasswordAPI passwordAPI;

    public APIModifyPasswordRepository() {
        passwordAPI = ApisManager.getApi(ModifyPasswordAPI.class);
    }

    @Override
    public Response<Void> updatePassword(EmailPasswordParameterRequest request)
            throws UseCaseException {
        // The user id goes in the URL path, while the converted request becomes the body.
        return HttpUtils.makeCall(passwordAPI.updatePassword(request.getUserId(),
                new ModifyPasswordParameterRequest(request)));
    }
}

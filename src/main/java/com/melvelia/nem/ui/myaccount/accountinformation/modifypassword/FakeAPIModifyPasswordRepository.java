/*
 * Answers every password update with a successful, body-less 204 response and never contacts a
 * server; the request argument is ignored.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword;

import com.melvelia.nem.network.http.ResponseUtils;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;
import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class FakeAPIModifyPasswordRepository implements EmailPasswordRepository {
    @Override
    public Response<Void> updatePassword(EmailPasswordParameterRequest request) throws UseCaseException {
        // A success built on a raw 204 response gives callers a result whose isSuccessful is true
        // and whose body is null.
        return Response.success(null, ResponseUtils.successfulResponse(204));
    }
}

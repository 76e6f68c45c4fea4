/*
 * Describes the password-change endpoint for Retrofit: a PUT whose path holds the user id and the
 * email id, with the request object sent as the body and no response body expected.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword;

import com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain.EmailPasswordParameterRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EmailPasswordAPI {

    @PUT("users/{userId}/emails/{subscriptionId}/change-password")
    Call<Void> updatePassword(@Path("userId") String userId,
                              @Path("subscriptionId") String emailId,
                              @Body EmailPasswordParameterRequest passwordParameterRequest);
}

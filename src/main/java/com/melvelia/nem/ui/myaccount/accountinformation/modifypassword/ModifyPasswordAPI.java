/*
 * Retrofit description of the password-change endpoint: a PUT to users/{userId}/change-password
 * with the request object serialized as the body and no response body expected.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.modifypassword;

import com.melvelia.nem.ui.myaccount.accountinformation.modifypassword.domain.ModifyPasswordParameterRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

interface ModifyPasswordAPI {

    @PUT("users/{userId}/change-password")
    Call<Void> updatePassword(@Path("userId") String userId, @Body ModifyPasswordParameterRequest data);
}

/*
 * Declares the Retrofit GET users/me endpoint, which sends the user id as the userId query
 * parameter.
 */
package com.melvelia.nem.ui.myaccount.accountinformation;

import com.melvelia.nem.ui.login.domain.data.User;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

interface GetAccountInformationAPI {

    @GET("users/me")
    Call<User> getAccountInformation(@Query("userId") String userId);
}

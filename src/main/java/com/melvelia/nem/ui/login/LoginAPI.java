/*
 * Declares the login endpoint: a POST to WsUrls.URL_LOGIN with the LoginRequest as body, returning
 * an unstarted Call.
 */
package com.melvelia.nem.ui.login;

import com.melvelia.nem.network.http.WsUrls;
import com.melvelia.nem.ui.login.domain.LoginRequest;
import com.melvelia.nem.ui.login.domain.data.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

interface LoginAPI {

    @POST(WsUrls.URL_LOGIN)
    Call<LoginResponse> login(@Body LoginRequest loginRequest);
}

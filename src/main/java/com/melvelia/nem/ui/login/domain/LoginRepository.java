/*
 * Performs the login call and returns the raw Retrofit response, so callers can check the status
 * and read the body.
 */
package com.melvelia.nem.ui.login.domain;

import com.melvelia.nem.ui.login.domain.data.LoginResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface LoginRepository {

  Response<LoginResponse> login(LoginRequest loginRequest) throws UseCaseException;
}

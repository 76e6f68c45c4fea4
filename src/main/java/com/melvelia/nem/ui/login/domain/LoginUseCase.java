/*
 * Runs a login through the repository and, when a cache was given, stores the parsed response with
 * the request's remember flag before returning it.
 */
package com.melvelia.nem.ui.login.domain;

import com.melvelia.nem.ui.login.domain.data.LoginResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

public class LoginUseCase extends AbsUseCase<LoginResponse> {

  private final LoginRepository loginRepository;
  private final LoginCache loginCache;
  /**
   * Must be set via setLogin before the work runs; both the call and the remember flag read it.
   */
  private LoginRequest loginRequest;

  public LoginUseCase(LoginRepository loginRepository, LoginCache loginCache) {
    this.loginRepository = loginRepository;
    this.loginCache = loginCache;
  }

  public LoginUseCase(LoginRepository loginRepository) {
    this(loginRepository, null);
  }

  public void setLogin(LoginRequest loginRequest){
    this.loginRequest = loginRequest;
  }

  @Override
  protected LoginResponse executeBackgroundWork() throws UseCaseException, IOException {
    // Retrofit's body() is null for an unsuccessful HTTP status, so such a login returns null and
    // caches nothing.
    LoginResponse response = loginRepository.login(loginRequest).body();

    if (response != null && loginCache != null) {
      loginCache.saveLoginResponse(response, loginRequest.isRememberMe());
    }

    return response;
  }

  @Override
  public Method getMethod() {
    return Method.POST;
  }

  @Override
  public boolean isOpenNewScreen() {
    return false;
  }
}

/*
 * Sends a LoginRequest to the login endpoint and returns the Retrofit response, running the call
 * through HttpUtils.makeCall; login declares UseCaseException for failures coming from that call.
 */
package com.melvelia.nem.ui.login;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.login.domain.LoginRepository;
import com.melvelia.nem.ui.login.domain.LoginRequest;
import com.melvelia.nem.ui.login.domain.data.LoginResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class ApiLoginRepository implements LoginRepository {

    /**
     * Obtained once, when the repository is created.
     */
    private final LoginAPI loginAPI = ApisManager.getApi(LoginAPI.class);

    @Override
    public Response<LoginResponse> login(LoginRequest loginRequest) throws UseCaseException {
        return HttpUtils.makeCall(loginAPI.login(loginRequest));
    }
}

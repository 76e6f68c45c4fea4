/*
 * Fetches the splash data over the network. Each method builds a Retrofit call from IStaticAPI
 * through ApisManager and passes it to HttpUtils.makeCall, which returns the Response or throws
 * UseCaseException.
 */
package com.melvelia.nem.ui.splash;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.splash.domain.GetDataStaticRepository;
import com.melvelia.nem.ui.splash.domain.data.StaticResponse;
import com.melvelia.nem.ui.splash.domain.data.Version;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class APIStatic implements GetDataStaticRepository {
    @Override
    public Response<StaticResponse> getStaticData() throws UseCaseException {
        // Static data goes through getApiWithHeaderVersion with the argument "2", while getVersion
        // uses the plain getApi.
        return HttpUtils.makeCall(
                ApisManager.getApiWithHeaderVersion(IStaticAPI.class, "2").getStaticData());
    }

    @Override
    public Response<Version> getVersion() throws UseCaseException {
        return HttpUtils.makeCall(
                ApisManager.getApi(IStaticAPI.class).getVersions());
    }
}

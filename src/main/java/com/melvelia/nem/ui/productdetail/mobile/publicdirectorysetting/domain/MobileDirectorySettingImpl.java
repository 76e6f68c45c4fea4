/*
 * Backs the repository with a Retrofit API obtained from ApisManager; each method builds the
 * request and runs it through HttpUtils.makeCall, returning the Response. The presenter creates a
 * fresh instance for every call, so the API lookup in the constructor runs once per request.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.APIMobileDirectorySetting;
import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class MobileDirectorySettingImpl implements MobileDirectorySettingRepository {

    private APIMobileDirectorySetting mApiDirectorySetting;

    public MobileDirectorySettingImpl(){
        mApiDirectorySetting = ApisManager.getApi(APIMobileDirectorySetting.class);
    }

    @Override
    public Response<PublicDirectorySettingValue> getMobileDirectorySetting(String userId, String refContract) throws UseCaseException {
        // Any failure surfaces from makeCall as UseCaseException.
        return HttpUtils.makeCall(mApiDirectorySetting.getDirectorySetting(userId, refContract));
    }

    @Override
    public Response<Void> saveMobileDirectorySetting(String userId, String refContract, PublicDirectorySettingValue data) throws UseCaseException {
        // The save response has no body, hence Response<Void>.
        return HttpUtils.makeCall(mApiDirectorySetting.saveDirectorySetting(userId, refContract, data));
    }
}

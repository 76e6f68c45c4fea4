/*
 * Reads the directory setting for one user and contract through the given repository as a
 * background use case, returning the raw HTTP response. Its arguments are fixed at construction.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain;

import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetMobileDirectorySettingUseCase extends AbsUseCase<Response<PublicDirectorySettingValue>> {

    private String mUserId;
    private String mRefContract;
    private MobileDirectorySettingRepository mRepository;

    public GetMobileDirectorySettingUseCase(String userId, String refContract, MobileDirectorySettingRepository repository){
        this.mUserId = userId;
        this.mRefContract = refContract;
        this.mRepository = repository;
    }

    @Override
    protected Response<PublicDirectorySettingValue> executeBackgroundWork() throws UseCaseException, IOException {
        // Errors from the repository propagate as UseCaseException or IOException.
        return mRepository.getMobileDirectorySetting(mUserId, mRefContract);
    }

    @Override
    public Method getMethod() {
        // Declares the call as a read so the base use case can handle it accordingly.
        return Method.GET;
    }
}

/*
 * Writes a directory setting for one user and contract as a background use case, delegating to the
 * repository. All inputs, including the value to save, are fixed at construction, so the presenter
 * builds a new instance for each save.
 */
package com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain;

import com.melvelia.nem.ui.productdetail.mobile.publicdirectorysetting.domain.data.PublicDirectorySettingValue;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class SaveMobileDirectorySettingUseCase extends AbsUseCase<Response<Void>> {

    private MobileDirectorySettingRepository mRepository;
    private String mUserId;
    private String mRefContract;
    private PublicDirectorySettingValue mPublishDirectoryValue;

    public SaveMobileDirectorySettingUseCase(String userId, String refContract, MobileDirectorySettingRepository repository, PublicDirectorySettingValue value) {
        this.mRepository = repository;
        this.mUserId = userId;
        this.mRefContract = refContract;
        this.mPublishDirectoryValue = value;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // Sends the object passed to the constructor; it is the same instance the presenter later
        // hands back to the view.
        return mRepository.saveMobileDirectorySetting(mUserId, mRefContract, mPublishDirectoryValue);
    }

    @Override
    public Method getMethod() {
        // Declares the call as an update (PUT) so the base use case can tell it from the read.
        return Method.PUT;
    }

    @Override
    public boolean isOpenNewScreen() {
        // Returns false for the base class's new-screen query.
        return false;
    }
}

/*
 * Saves a directory setting. The ids and the Directory are captured at construction and passed
 * unchanged to the repository's update call when AbsUseCase runs the background work. getMethod
 * reports PUT and isOpenNewScreen reports false.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateDirectorySettingUseCase extends AbsUseCase<Response<Void>> {

    private final DirectorySettingRepository mRepository;

    private final String mUserId;

    private final String mProductId;

    /**
     * Kept by reference, so the repository receives this same object, with whatever state it has
     * at execution time.
     */
    private final Directory mDirectory;

    public UpdateDirectorySettingUseCase(String userId, String productId, Directory directory, DirectorySettingRepository repository) {
        mRepository = repository;
        mUserId = userId;
        mProductId = productId;
        mDirectory = directory;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.updateDirectorySetting(mUserId, mProductId, mDirectory);
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}

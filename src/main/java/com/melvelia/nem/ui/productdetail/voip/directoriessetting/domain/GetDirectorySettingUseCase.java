/*
 * Loads a directory setting in AbsUseCase's background work by delegating once to the repository
 * with the ids captured at construction. getMethod reports GET and isOpenNewScreen reports true,
 * the opposite of the update use case.
 */
package com.melvelia.nem.ui.productdetail.voip.directoriessetting.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Directory;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetDirectorySettingUseCase extends AbsUseCase<Response<Directory>> {

    private final DirectorySettingRepository mRepository;
    private final String mUserId;
    private final String mProductId;

    public GetDirectorySettingUseCase(String userId, String productId, DirectorySettingRepository repository) {
        mRepository = repository;
        mUserId = userId;
        mProductId = productId;
    }

    @Override
    protected Response<Directory> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.getDirectorySetting(mUserId, mProductId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public boolean isOpenNewScreen() {
        return true;
    }
}

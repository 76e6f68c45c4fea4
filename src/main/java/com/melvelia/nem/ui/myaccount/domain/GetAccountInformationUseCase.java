/*
 * Loads the list of account information items for one user by delegating to
 * MyAccountInformationRepository. It adds no filtering or caching and reports itself as a GET.
 */
package com.melvelia.nem.ui.myaccount.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class GetAccountInformationUseCase extends AbsUseCase<Response<List<MyAccountInformationItem>>> {

    private final MyAccountInformationRepository mRepository;
    private final String mUserId;

    public GetAccountInformationUseCase(MyAccountInformationRepository repository, String userId) {
        mRepository = repository;
        mUserId = userId;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<List<MyAccountInformationItem>> executeBackgroundWork() throws UseCaseException, IOException {
        // The response is passed through untouched, so HTTP status and null body checks fall to
        // the caller.
        return mRepository.getInformation(mUserId);
    }
}

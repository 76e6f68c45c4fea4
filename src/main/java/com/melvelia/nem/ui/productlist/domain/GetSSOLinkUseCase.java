/*
 * Fetches one SSO link through GetSSOLinkRepository, using the user id, type and subscription id
 * fixed at construction, and overrides isOpenNewScreen to return false.
 */
package com.melvelia.nem.ui.productlist.domain;

import com.melvelia.nem.ui.productlist.domain.data.SSOResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetSSOLinkUseCase extends AbsUseCase<Response<SSOResponse>> {

    private GetSSOLinkRepository mRepository;
    private String userId;
    private String type;
    private String subscriptionId;

    public GetSSOLinkUseCase(GetSSOLinkRepository repository, String userId, String type, String subscriptionId) {
        mRepository = repository;
        this.userId = userId;
        this.type = type;
        this.subscriptionId = subscriptionId;
    }

    @Override
    protected Response<SSOResponse> executeBackgroundWork() throws UseCaseException {
        // Argument order matters: type is passed as the repository's SSOKey and subscriptionId as
        // its productId.
        return mRepository.getSSOLink(userId, type, subscriptionId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}

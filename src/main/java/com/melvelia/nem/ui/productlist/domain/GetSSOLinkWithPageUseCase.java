/*
 * Follows the same pattern as GetSSOLinkUseCase but asks the repository for a link from a user id
 * and a site, with isOpenNewScreen returning false.
 */
package com.melvelia.nem.ui.productlist.domain;

import com.melvelia.nem.ui.productlist.domain.data.SSOResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetSSOLinkWithPageUseCase extends AbsUseCase<Response<SSOResponse>> {

    private GetSSOLinkRepository mRepository;
    private String userId;
    private String site;

    public GetSSOLinkWithPageUseCase(GetSSOLinkRepository repository, String userId, String site) {
        mRepository = repository;
        this.userId = userId;
        this.site = site;
    }

    @Override
    protected Response<SSOResponse> executeBackgroundWork() throws UseCaseException {
        // The Retrofit Response is returned unchecked, so callers handle the HTTP status and error
        // body themselves.
        return mRepository.getSSOLinkWithPage(userId, site);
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

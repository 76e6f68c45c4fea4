/*
 * Fetches account information through the repository and, when asked, stores the returned product
 * list in a LoginCache before handing back the same response. The two-argument constructor turns
 * saving off. The four-argument one saves only when the flag is true and the cache is non-null.
 */
package com.melvelia.nem.ui.myaccount.accountinformation.domain;

import com.melvelia.nem.ui.login.domain.LoginCache;
import com.melvelia.nem.ui.login.domain.data.User;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetAccountInformationUseCase extends AbsUseCase<Response<User>> {


    private final GetAccountInformationRepository mRepository;
    private final GetAccountInformationRequest mRequest;
    private boolean isSaveProductList;
    private LoginCache mLoginCache;


    public GetAccountInformationUseCase(GetAccountInformationRepository mRepository,
                                        GetAccountInformationRequest mRequest) {
        this(mRepository, mRequest, false, null);
    }

    public GetAccountInformationUseCase(GetAccountInformationRepository mRepository,
                                        GetAccountInformationRequest mRequest,
                                        boolean isSaveProductList,
                                        LoginCache mLoginCache) {
        this.mRepository = mRepository;
        this.mRequest = mRequest;
        this.isSaveProductList = isSaveProductList;
        this.mLoginCache = mLoginCache;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<User> executeBackgroundWork() throws UseCaseException {
        Response<User> accountInformationUserResponse = mRepository.getAccountInformation(mRequest);
        // Each link is null-checked, so a missing cache, a null response or a body without
        // products skips saving instead of throwing. An unsuccessful Retrofit response has a null
        // body and so saves nothing.
        if (isSaveProductList && mLoginCache != null && accountInformationUserResponse != null
                && accountInformationUserResponse.body() != null
                && accountInformationUserResponse.body().getProducts() != null) {

            mLoginCache.saveProducts(accountInformationUserResponse.body().getProducts());
        }
        // The response is returned whether or not products were saved, so callers still check its
        // success themselves.
        return accountInformationUserResponse;
    }
}

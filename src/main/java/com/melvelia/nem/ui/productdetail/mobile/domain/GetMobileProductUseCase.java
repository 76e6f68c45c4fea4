/*
 * Runs one mobile product fetch for a fixed user as an AbsUseCase: the repository and userId are
 * captured at construction, executeBackgroundWork delegates to
 * GetMobileProductRepository.getMobileProduct, and getMethod reports GET.
 */
package com.melvelia.nem.ui.productdetail.mobile.domain;

import com.melvelia.nem.ui.productdetail.mobile.domain.data.MobileProductResponse;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetMobileProductUseCase extends AbsUseCase<Response<MobileProductResponse>> {
    private GetMobileProductRepository repository;
    private String userId;

    public GetMobileProductUseCase(GetMobileProductRepository repository, String userId){
        this.repository = repository;
        this.userId = userId;
    }
    
    /**
     * Returns the repository's response as it is; a UseCaseException from the repository is not
     * caught here.
     */
    @Override
    protected Response<MobileProductResponse> executeBackgroundWork() throws UseCaseException {
        return repository.getMobileProduct(userId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}

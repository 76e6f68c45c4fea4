/*
 * Wraps one mobile-detail lookup for a single user and product as a use case: the constructor
 * fixes the repository and both ids, and executeBackgroundWork passes them to
 * MobileDetailRepository.getMobileDetail and returns its Retrofit response unchanged.
 */
package com.melvelia.nem.ui.productdetail.mobile.detail.domain;

import com.melvelia.nem.ui.productdetail.mobile.detail.domain.data.MobileDetailProduct;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetMobileInfoUseCase extends AbsUseCase<Response<MobileDetailProduct>> {

    private MobileDetailRepository repository;
    private String userId;
    private String productId;

    public GetMobileInfoUseCase(MobileDetailRepository repository, String userId, String productId){
        this.repository = repository;
        this.userId = userId;
        this.productId = productId;
    }

    /**
     * Uses the ids captured at construction; a UseCaseException or IOException from the repository
     * is not caught here and reaches the caller.
     */
    @Override
    protected Response<MobileDetailProduct> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.getMobileDetail(userId, productId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}

/*
 * Use case that performs one add-blocked-number request. All inputs are fixed in the constructor,
 * and the repository call happens in executeBackgroundWork, which yields a Response with no body.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.blockednumbers.addblockednumbers.domain.data.AddBlockedNumberRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class AddBlockedNumberUsecase extends AbsUseCase<Response<Void>> {
    private final AddBlockedNumberRepository mAddBlockedNumberRepository;
    private final ProductDetailRequest mProductDetailRequest;
    private final AddBlockedNumberRequest mBlockedNumber;

    public AddBlockedNumberUsecase(AddBlockedNumberRepository addBlockedNumberRepository, ProductDetailRequest productDetailRequest, AddBlockedNumberRequest blockedNumberRequest) {
        mAddBlockedNumberRepository = addBlockedNumberRepository;
        mProductDetailRequest = productDetailRequest;
        mBlockedNumber = blockedNumberRequest;
    }

    /**
     * Passes the stored product request and caller id straight to the repository; UseCaseException
     * and IOException are not caught here.
     */
    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mAddBlockedNumberRepository.addBlockedNumber(mProductDetailRequest, mBlockedNumber);
    }

    /**
     * Reports PUT, the same verb AddBlockedNumberApi uses.
     */
    @Override
    public Method getMethod() {
        return Method.PUT;
    }

    /**
     * Always returns false; the delete use case does not override this method.
     */
    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}

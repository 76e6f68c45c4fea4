/*
 * Use case that deletes blocked numbers once. The repository, product request and id list are
 * fixed at construction, and executeBackgroundWork forwards them unchanged, yielding a Response
 * with no body.
 */
package com.melvelia.nem.ui.productdetail.voip.blockednumbers.domain.delete;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class DeleteBlockedNumberUsecase extends AbsUseCase<Response<Void>> {
    private final ProductDetailRequest mProductDetailRequest;
    private final DeleteBlockedNumberRepository mDeleteBlockedNumberRepository;
    private final DeleteBlockedNumberRequest mRequest;

    public DeleteBlockedNumberUsecase(DeleteBlockedNumberRepository deleteBlockedNumberRepository, ProductDetailRequest productDetailRequest, DeleteBlockedNumberRequest deleteBlockedNumberRequest){
        mDeleteBlockedNumberRepository = deleteBlockedNumberRepository;
        mProductDetailRequest = productDetailRequest;
        mRequest = deleteBlockedNumberRequest;
    }

    /**
     * Reports DELETE, matching DeleteBlockedNumbersApi; unlike the add use case, isOpenNewScreen
     * is left to AbsUseCase.
     */
    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    /**
     * Exceptions from the repository are not caught here; they leave through the declared throws
     * clause.
     */
    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mDeleteBlockedNumberRepository.deleteBlockedNumber(mProductDetailRequest, mRequest);
    }
}

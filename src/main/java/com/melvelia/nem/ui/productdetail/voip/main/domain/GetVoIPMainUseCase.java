/*
 * Use case that fetches the VoIP product by delegating to a repository with a request fixed at
 * construction. The repository's response is returned as-is, and getMethod reports GET to the base
 * class.
 */
package com.melvelia.nem.ui.productdetail.voip.main.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.VoIPProduct;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetVoIPMainUseCase extends AbsUseCase<Response<VoIPProduct>> {
    private final VoIPProductRepository mGetVoIPProductRepository;
    private final ProductDetailRequest mRequest;

    public GetVoIPMainUseCase(VoIPProductRepository getVoIPProductRepository,
                              ProductDetailRequest request) {
        mGetVoIPProductRepository = getVoIPProductRepository;
        mRequest = request;
    }

    @Override
    protected Response<VoIPProduct> executeBackgroundWork() throws UseCaseException, IOException {
        // Any UseCaseException from the repository is passed to the caller unchanged; nothing is
        // caught here.
        return mGetVoIPProductRepository.getVoIPProduct(mRequest);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}

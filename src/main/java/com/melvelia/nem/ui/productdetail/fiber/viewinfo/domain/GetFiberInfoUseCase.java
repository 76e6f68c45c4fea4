/*
 * Wraps one fiber info lookup as a GET use case. It holds the repository and request given at
 * construction, and its background work delegates to the repository, letting any UseCaseException
 * propagate.
 */
package com.melvelia.nem.ui.productdetail.fiber.viewinfo.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetFiberInfoUseCase extends AbsUseCase<Response<InternetProduct>> {

    FiberInfoRepository repository;
    ProductDetailRequest request;

    public GetFiberInfoUseCase(FiberInfoRepository pRepository, ProductDetailRequest pProductDetailRequest) {
        repository = pRepository;
        request = pProductDetailRequest;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<InternetProduct> executeBackgroundWork() throws UseCaseException {
        // The repository's response is returned unchanged, whether it reports success or an error.
        return repository.getFiberInfo(request);
    }
}

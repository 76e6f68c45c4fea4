/*
 * Background use case that fetches one TV box product detail by passing its stored request to the
 * repository and returning the raw Retrofit response unchanged.
 */
package com.melvelia.nem.ui.productdetail.tvbox.domain;

import com.melvelia.nem.ui.productdetail.domain.NetgemProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class ViewTVBoxProductUseCase extends AbsUseCase<Response<NetgemProduct>> {

    private GetNetgemProductDetailRepository repository;

    private ProductDetailRequest request;

    public ViewTVBoxProductUseCase(GetNetgemProductDetailRepository repository, ProductDetailRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    protected Response<NetgemProduct> executeBackgroundWork() throws UseCaseException {
        // The response is returned as is, so callers must check its status and body themselves;
        // repository failures surface as UseCaseException.
        return repository.getNetgemProductDetail(request);
    }

    @Override
    public Method getMethod() {
        // Reports GET as this use case's method to the AbsUseCase machinery.
        return Method.GET;
    }
}

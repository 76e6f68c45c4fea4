/*
 * Packages a repository and a fixed request into a use case whose background work is a single
 * repository lookup. It returns the raw Retrofit response, so callers unpack the body and handle
 * an empty one themselves.
 */
package com.melvelia.nem.ui.productdetail.wifimax.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class ViewWifiMaxProductUseCase extends AbsUseCase<Response<InternetProduct>> {

    private GetWifiMaxProductDetailRepository repository;
    private ProductDetailRequest request;

    public ViewWifiMaxProductUseCase(GetWifiMaxProductDetailRepository repository, ProductDetailRequest request) {
        this.repository = repository;
        this.request = request;
    }


    /**
     * Declares this use case as a GET operation to the AbsUseCase base.
     */
    @Override
    public AbsUseCase.Method getMethod() {
        return AbsUseCase.Method.GET;
    }

    /**
     * Delegates straight to the repository with the request given at construction, so every run
     * reuses that request; any UseCaseException from the repository passes through unchanged.
     */
    @Override
    protected Response<InternetProduct> executeBackgroundWork() throws UseCaseException {
        return repository.getInternetProductDetail(request);
    }

}

/*
 * Wraps one ADSL product-detail lookup as a use case. The repository and request given to the
 * constructor are kept and, when the AbsUseCase machinery calls executeBackgroundWork, passed
 * straight to GetADSLProductDetailRepository.getInternetProductDetail. The raw Retrofit response
 * is returned unchanged, and getMethod reports GET.
 */
package com.melvelia.nem.ui.productdetail.adsl.domain;

import com.melvelia.nem.ui.productdetail.domain.InternetProduct;
import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class ViewADSLProductUseCase extends AbsUseCase<Response<InternetProduct>> {

    private GetADSLProductDetailRepository repository;
    private ProductDetailRequest request;

    /**
     * Constructor.
     */
    public ViewADSLProductUseCase(GetADSLProductDetailRepository repository,
                                  ProductDetailRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    protected Response<InternetProduct> executeBackgroundWork() throws UseCaseException {
        // A UseCaseException thrown by the repository passes out of here untouched.
        return repository.getInternetProductDetail(request);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}

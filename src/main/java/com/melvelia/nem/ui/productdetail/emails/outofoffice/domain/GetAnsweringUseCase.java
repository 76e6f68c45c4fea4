/*
 * Loads the Answering record for one product in the background. executeBackgroundWork reads the
 * customer id and product id from the current ProductDetailRequest and asks the repository for the
 * matching record, returning the response unchanged.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetAnsweringUseCase extends AbsUseCase<Response<Answering>> {

    AnsweringRepository repository;
    ProductDetailRequest productDetailRequest;

    public GetAnsweringUseCase(ProductDetailRequest productDetailRequest, AnsweringRepository answeringRepository) {
        this.repository = answeringRepository;
        this.productDetailRequest = productDetailRequest;
    }

    /**
     * Replaces the request used by the next execution, so one instance can be rerun for another
     * product.
     */
    public void setProductDetailRequest(ProductDetailRequest productDetailRequest) {
        this.productDetailRequest = productDetailRequest;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<Answering> executeBackgroundWork() throws UseCaseException, IOException {

        // The numeric product id is passed as the email id argument, turned into text with
        // String.valueOf.
        return repository.getAnswering(productDetailRequest.getCustomerId(), String.valueOf(productDetailRequest.getProductId()));
    }
}

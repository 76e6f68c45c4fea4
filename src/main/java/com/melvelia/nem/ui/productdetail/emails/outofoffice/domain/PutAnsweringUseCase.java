/*
 * Saves an Answering record in the background. When run, it sends the stored answeringRequest to
 * the repository under the customer id and product id taken from the ProductDetailRequest, and
 * returns the body-less response.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class PutAnsweringUseCase extends AbsUseCase<Response<Void>> {

    AnsweringRepository repository;
    ProductDetailRequest productDetailRequest;
    Answering answeringRequest;

    public PutAnsweringUseCase(ProductDetailRequest productDetailRequest, Answering answeringRequest, AnsweringRepository answeringRepository){
        this.productDetailRequest = productDetailRequest;
        this.answeringRequest = answeringRequest;
        this.repository = answeringRepository;
    }


    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {

        // The product id fills the email id argument, converted to text with String.valueOf.
        return repository.putAnswering(productDetailRequest.getCustomerId(), String.valueOf(productDetailRequest.getProductId()), answeringRequest);
    }

    /**
     * Overrides the base flag with false for this save call.
     */
    @Override
    public boolean isOpenNewScreen() {
        return false;
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }
}

/*
 * Fetches a consumption summary as a GET use case. It keeps the repository and product request
 * given at construction, and its background work passes that request to the repository.
 */
package com.melvelia.nem.ui.productdetail.tvbox.consumption.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public class GetConsumptionSummaryUseCase extends AbsUseCase<Response<ConsumptionSummaryResponse>> {

    private ConsumptionSummaryRepository repository;

    private ProductDetailRequest request;

    public GetConsumptionSummaryUseCase(ConsumptionSummaryRepository repository, ProductDetailRequest request) {
        this.repository = repository;
        this.request = request;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<ConsumptionSummaryResponse> executeBackgroundWork() throws UseCaseException {
        // Returns the repository's Retrofit response unchanged and lets UseCaseException propagate
        // to the caller.
        return repository.getConsumptionSummary(request);
    }
}

package com.melvelia.nem.ui.productdetail.tvbox.consumption.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

/**
 * Provide the data for the consumption summary screen
 */
public interface ConsumptionSummaryRepository {
    /**
     * get consumption summary for a product
     *
     * @param request {@code ProductDetailRequest} request object
     * @return {@code Response<ConsumptionSummaryResponse>} response
     * @throws UseCaseException
     */
    Response<ConsumptionSummaryResponse> getConsumptionSummary(ProductDetailRequest request) throws UseCaseException;
}

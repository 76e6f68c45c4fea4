/*
 * Contract for fetching a product's call history: an implementation returns the Retrofit response
 * for the given request and reports failures with UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain.data;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface GetCallHistoryRepository {
  Response<Calls> getCallHistory(ProductDetailRequest productDetailRequest)  throws UseCaseException;
}

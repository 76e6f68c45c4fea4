/*
 * Wraps one call-history fetch as a GET use case. It stores the repository and request given at
 * construction. When the base class runs its background work, it returns the repository's raw
 * Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain;

import com.melvelia.nem.ui.productdetail.domain.ProductDetailRequest;
import com.melvelia.nem.ui.productdetail.voip.callhistoryconsumptionpdfreports.domain.data.GetCallHistoryRepository;
import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Calls;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetCallHistoryUsecase extends AbsUseCase<Response<Calls>> {
  private final GetCallHistoryRepository mGetCallHistoryRepository;
  private final ProductDetailRequest mProductDetailRequest;

  public GetCallHistoryUsecase(GetCallHistoryRepository getCallHistoryRepository,
                               ProductDetailRequest productDetailRequest) {
    mGetCallHistoryRepository = getCallHistoryRepository;
    mProductDetailRequest = productDetailRequest;
  }


  @Override
  public Method getMethod() {
    return Method.GET;
  }

  @Override
  protected Response<Calls> executeBackgroundWork() throws UseCaseException, IOException {
    return mGetCallHistoryRepository.getCallHistory(mProductDetailRequest);
  }
}

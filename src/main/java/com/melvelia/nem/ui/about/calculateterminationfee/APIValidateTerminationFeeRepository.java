/*
 * Implements TerminationFeeRepository over HTTP. The constructor gets a ValidateTerminationFeeAPI
 * from ApisManager. Each validateTerminationFee call builds a Retrofit call from the three path
 * values, hands it to HttpUtils.makeCall and returns that result.
 */
package com.melvelia.nem.ui.about.calculateterminationfee;

import com.melvelia.nem.network.http.ApisManager;
import com.melvelia.nem.network.http.HttpUtils;
import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee;
import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFeeRepository;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

class APIValidateTerminationFeeRepository implements TerminationFeeRepository {

  private final ValidateTerminationFeeAPI mApi;

  public APIValidateTerminationFeeRepository() {
    mApi = ApisManager.getApi(ValidateTerminationFeeAPI.class);
  }

  @Override
  public Response<TerminationFee> validateTerminationFee(String userId, String dateTime,
      String subscriptionId) throws UseCaseException {
    return HttpUtils.makeCall(mApi.validateTerminationFee(userId, dateTime, subscriptionId));
  }
}

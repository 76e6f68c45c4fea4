/*
 * Declares the lookup that ValidateTerminationFeeUseCase calls;
 * APIValidateTerminationFeeRepository serves it over HTTP.
 */
package com.melvelia.nem.ui.about.calculateterminationfee.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface TerminationFeeRepository {

  Response<TerminationFee> validateTerminationFee(String userId, String dateTime, String subscriptionId)
      throws UseCaseException;
}

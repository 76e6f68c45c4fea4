/*
 * Wraps one termination-fee lookup as an AbsUseCase. The constructor captures the repository and
 * the three request values. executeBackgroundWork passes those values to the repository and
 * returns its Response unchanged.
 */
package com.melvelia.nem.ui.about.calculateterminationfee.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class ValidateTerminationFeeUseCase extends AbsUseCase<Response<TerminationFee>> {

  private final TerminationFeeRepository mRepository;
  private final String mDateTime;
  private final String mUserId;
  private final String mSubscriptionId;

  /**
   * Parameter order is userId, dateTime, subscriptionId. All three are Strings, so a swapped
   * argument still compiles and only shows up in the request path.
   */
  public ValidateTerminationFeeUseCase(TerminationFeeRepository repository, String userId,
                                       String dateTime, String subscriptionId) {
    this.mRepository = repository;
    this.mDateTime = dateTime;
    this.mUserId = userId;
    this.mSubscriptionId = subscriptionId;
  }

  @Override
  protected Response<TerminationFee> executeBackgroundWork() throws UseCaseException, IOException {
    return mRepository.validateTerminationFee(mUserId, mDateTime, mSubscriptionId);
  }

  @Override
  public Method getMethod() {
    return Method.GET;
  }

  @Override
  public boolean isOpenNewScreen() {
    return false;
  }

}

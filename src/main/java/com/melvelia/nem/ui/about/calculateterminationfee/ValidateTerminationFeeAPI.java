/*
 * Declares the Retrofit GET that fetches a TerminationFee, with userId, dateTime and
 * subscriptionId as path segments. Retrofit URL-encodes each value, so a slash in dateTime stays
 * inside its segment.
 */
package com.melvelia.nem.ui.about.calculateterminationfee;

import com.melvelia.nem.ui.about.calculateterminationfee.domain.TerminationFee;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

interface ValidateTerminationFeeAPI {

  @GET("users/{userId}/termination-fees/{dateTime}/{subscriptionId}")
  Call<TerminationFee> validateTerminationFee(@Path("userId") String userId,
                                        @Path("dateTime") String dateTime,
                                        @Path("subscriptionId") String subscriptionId);
}

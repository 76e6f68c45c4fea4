/*
 * Declares the call that asks the back end for a new measure on one user's subscription, returning
 * the raw response.
 */
package com.melvelia.nem.ui.productdetail.satkit.requestnewmeasure.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface RequestNewMeasureRepository {

    Response<Void> requestNewMeasure(String userId, String subscriptionId) throws UseCaseException;

}

/*
 * Declares the data source for one mandate's details, keyed by user and mandate identifiers and
 * returning a Retrofit response.
 */
package com.melvelia.nem.ui.myaccount.mandate.mandatedetail.domain;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface MandateDetailRepository {
    Response<Mandate> getMandateDetail(String userId, String mandateId) throws UseCaseException;
}

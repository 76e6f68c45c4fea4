/*
 * Abstracts where a user's mandate list comes from, so use cases such as GetMandateUseCase need no
 * network details.
 */
package com.melvelia.nem.ui.myaccount.mandate.domain;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

/**
 * Interface to get mandate
 */

public interface MandateRepository {

    Response<List<Mandate>> getMandate(String userId) throws UseCaseException;
}

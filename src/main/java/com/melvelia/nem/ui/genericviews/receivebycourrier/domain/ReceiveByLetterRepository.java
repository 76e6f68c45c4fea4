/*
 * Performs the blocking letter-based ADSL purchase call and returns the raw HTTP response.
 */
package com.melvelia.nem.ui.genericviews.receivebycourrier.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface ReceiveByLetterRepository {
    Response<Void> buyADSLByLetter(ReceiveByLetterParam data) throws UseCaseException;
}

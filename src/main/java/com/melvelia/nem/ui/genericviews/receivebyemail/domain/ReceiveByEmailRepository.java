/*
 * Sends the activation request by email as a blocking call and returns the raw HTTP response.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface ReceiveByEmailRepository {
    Response<Void> sendActivationCodeByEmail(ReceiveByEmailParam receiveByEmailParam) throws UseCaseException;
}

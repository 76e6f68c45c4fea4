/*
 * Declares the blocking call that sends a request to change an email account's password and
 * returns the bodiless server response.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface EmailPasswordRepository {

    Response<Void> updatePassword(EmailPasswordParameterRequest parameter) throws UseCaseException;
}

/*
 * Declares the blocking call that fetches one page of a user's email accounts with their
 * free-quota and paging data.
 */
package com.melvelia.nem.ui.productdetail.emails.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProductResponse;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface ListEmailRepository {

    Response<EmailProductResponse> getEmails(String userId, int page) throws UseCaseException;
}

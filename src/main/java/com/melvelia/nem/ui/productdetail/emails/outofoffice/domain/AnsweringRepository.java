/*
 * Declares how an Answering record, keyed by a user id and an email id, is read and written, each
 * call returning the raw Retrofit response.
 */
package com.melvelia.nem.ui.productdetail.emails.outofoffice.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Answering;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface AnsweringRepository {
    Response<Void> putAnswering(String userId, String emailId, Answering answering) throws UseCaseException;
    Response<Answering> getAnswering(String userId, String emailId) throws UseCaseException;
}

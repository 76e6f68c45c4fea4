/*
 * Abstraction over the two spam-filter deletions, one for the blocked list and one for the allowed
 * list. Both return the raw Response and report failure as UseCaseException.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain;

import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.DeleteEmailRequest;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface DeleteEmailRepository {
    Response<List<String>> deleteBlockEmails(String userId, String emailId, DeleteEmailRequest request) throws UseCaseException;
    Response<List<String>> deleteWhiteEmails(String userId, String emailId, DeleteEmailRequest request) throws UseCaseException;
}

/*
 * Contract for adding one email under a user and email id; the Response body is a list of strings.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.addemail.domain;

import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface AntiSpamAddEmailRepository {
    Response<List<String>> addEmail(String userId, String emailId, String email) throws UseCaseException;
}

/*
 * Two calls on the spam filter of one user's email id: getSpamFilter reads it, and
 * updateAntiSpamFilter sends a whole SpamFilter back and expects no response body.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface AntiSpamConfigRepository {
    Response<SpamFilter> getSpamFilter(String userId, String emailId) throws UseCaseException;

    Response<Void> updateAntiSpamFilter(String userId, String emailId, SpamFilter config) throws UseCaseException;
}

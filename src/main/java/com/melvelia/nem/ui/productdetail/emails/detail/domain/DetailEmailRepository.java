/*
 * Declares the blocking server calls for a single email account: fetching its details, changing
 * its offer subscription and deleting it, each keyed by user id and email id.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface DetailEmailRepository {

    Response<EmailProduct> getDetailEmail(String userId, String emailId) throws UseCaseException;

    /**
     * The flag is the new subscription state to store, not a toggle.
     */
    Response<Void> updateSubscribeOffer(String userId, String emailId, boolean isSubscribe) throws UseCaseException;

    Response<Void> deleteEmail(String userId, String emailId) throws UseCaseException;
}

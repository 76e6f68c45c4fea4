/*
 * Deletes a set of voice messages for a user and product, returning the raw HTTP response.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import com.melvelia.nem.usecase.UseCaseException;

import retrofit2.Response;

public interface DeleteVoIPVoiceMessageRepository {
    Response<Void> deleteMessages(String userId, String productId, DeleteVoiceMessageRequest mRequest) throws UseCaseException;
}

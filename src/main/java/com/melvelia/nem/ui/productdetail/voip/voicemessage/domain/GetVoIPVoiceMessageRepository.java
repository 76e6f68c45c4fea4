/*
 * Fetches the voice messages of one user's product, returning the raw HTTP response that wraps a
 * list of Message.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.usecase.UseCaseException;

import java.util.List;

import retrofit2.Response;

public interface GetVoIPVoiceMessageRepository {
    Response<List<Message>> getVoIPVoiceMessages(String userId, String productId) throws UseCaseException;
}

/*
 * Loads the voice messages of one user's product as a background use case, delegating straight to
 * the get repository with the user and product ids given at construction.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import com.melvelia.nem.ui.productdetail.voip.main.domain.data.Message;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class GetVoIPVoiceMessageUseCase extends AbsUseCase<Response<List<Message>>> {

    private final GetVoIPVoiceMessageRepository mRepository;
    private final String mUserId;
    private final String mProductId;

    public GetVoIPVoiceMessageUseCase(GetVoIPVoiceMessageRepository mRepository, String mUserId, String mProductId) {
        this.mRepository = mRepository;
        this.mUserId = mUserId;
        this.mProductId = mProductId;
    }

    @Override
    protected Response<List<Message>> executeBackgroundWork() throws UseCaseException, IOException {
        // The response is returned unchanged; reading its body or checking its status is left to
        // whoever receives the use case result.
        return mRepository.getVoIPVoiceMessages(mUserId, mProductId);
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }
}

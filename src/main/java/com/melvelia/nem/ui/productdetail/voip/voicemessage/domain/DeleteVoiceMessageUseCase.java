/*
 * Runs a voice-message deletion as a background use case by handing its stored ids and request to
 * the delete repository.
 */
package com.melvelia.nem.ui.productdetail.voip.voicemessage.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class DeleteVoiceMessageUseCase extends AbsUseCase<Response<Void>> {

    private final DeleteVoIPVoiceMessageRepository mDeleteRepository;
    private final String mUserId;
    private final String mEmailId;
    private final DeleteVoiceMessageRequest mRequest;

    public DeleteVoiceMessageUseCase(DeleteVoIPVoiceMessageRepository mDeleteRepository, String mUserId, String emailId, DeleteVoiceMessageRequest mRequest) {
        this.mDeleteRepository = mDeleteRepository;
        this.mUserId = mUserId;
        mEmailId = emailId;
        this.mRequest = mRequest;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // The value stored from emailId is passed in the repository's productId position, after
        // the user id and before the request.
        return mDeleteRepository.deleteMessages(mUserId, mEmailId, mRequest);
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}

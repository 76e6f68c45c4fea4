/*
 * Background task that removes addresses from the blocked-sender list through
 * DeleteEmailRepository. All inputs are fixed when the object is constructed, so each instance
 * performs one specific deletion.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain;

import com.melvelia.nem.ui.productdetail.emails.antispamconfig.emails.domain.data.DeleteEmailRequest;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class DeleteBlockEmailUseCase extends AbsUseCase< Response<List<String>>>  {
    private String userId;
    private DeleteEmailRequest request;
    private String emailId;
    private DeleteEmailRepository deleteEmailRepository;

    public DeleteBlockEmailUseCase(DeleteEmailRepository deleteEmailRepository, String userId,
                                   String emailId, DeleteEmailRequest request) {
        this.deleteEmailRepository = deleteEmailRepository;
        this.userId = userId;
        this.request = request;
        this.emailId = emailId;
    }

    @Override
    protected Response<List<String>> executeBackgroundWork() throws UseCaseException, IOException {
        // The repository's Response is returned unchanged, and its UseCaseException propagates to
        // the caller. Interpreting success or failure is left to whoever consumes the result.
        return deleteEmailRepository.deleteBlockEmails(userId, emailId, request);
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }

    @Override
    public Method getMethod() {
        return Method.DELETE;
    }
}

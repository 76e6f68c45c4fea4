/*
 * Runs the email activation request as a PUT use case: the repository and parameter given to the
 * constructor are kept and handed unchanged to sendActivationCodeByEmail when the background work
 * runs.
 */
package com.melvelia.nem.ui.genericviews.receivebyemail.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class ReceiveByEmailUseCase extends AbsUseCase<Response<Void>> {
    private ReceiveByEmailRepository mRepository;
    private ReceiveByEmailParam mParameter;

    public ReceiveByEmailUseCase(ReceiveByEmailRepository repository, ReceiveByEmailParam parameter) {
        mRepository = repository;
        mParameter = parameter;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return mRepository.sendActivationCodeByEmail(mParameter);
    }

    @Override
    public Method getMethod() {
        return Method.PUT;
    }
}

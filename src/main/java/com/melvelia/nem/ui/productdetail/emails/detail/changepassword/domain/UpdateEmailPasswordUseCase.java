/*
 * Wraps a password change as a use case whose background work hands the stored request to the
 * repository and returns its bodiless response. Both collaborators are fixed at construction, so
 * each instance sends one request.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.changepassword.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateEmailPasswordUseCase extends AbsUseCase<Response<Void>> {

    private EmailPasswordRepository repository;
    private EmailPasswordParameterRequest parameter;

    public UpdateEmailPasswordUseCase(EmailPasswordRepository repository,
                                      EmailPasswordParameterRequest parameter) {
        this.repository = repository;
        this.parameter = parameter;
    }

    @Override
    public Method getMethod() {
        // Reports PATCH to the base class; the repository call in executeBackgroundWork is what
        // actually sends the data.
        return Method.PATCH;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // Runs off the main thread via the base class and passes on any UseCaseException or
        // IOException the repository throws.
        return repository.updatePassword(parameter);
    }
}

/*
 * Runs a single update of an email's antivirus config as a use case and reports PATCH as its
 * method. The repository and parameter are fixed at construction, and executeBackgroundWork
 * forwards the parameter to the repository's update call and returns its bodiless Retrofit
 * response.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateEmailAntivirusConfigUseCase extends AbsUseCase<Response<Void>> {

    private EmailAntivirusRepository repository;
    private AntivirusRequestParameter parameter;

    public UpdateEmailAntivirusConfigUseCase(EmailAntivirusRepository repository, AntivirusRequestParameter parameter) {
        this.repository = repository;
        this.parameter = parameter;
    }

    @Override
    public Method getMethod() {
        return Method.PATCH;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.updateEmailAntivirusConfig(parameter);
    }
}

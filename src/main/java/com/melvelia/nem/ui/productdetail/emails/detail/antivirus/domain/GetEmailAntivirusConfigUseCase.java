/*
 * Runs a single read of an email's antivirus config as a use case. The repository and request
 * parameter are fixed at construction, and executeBackgroundWork only forwards that parameter to
 * the repository's get call, returning the Retrofit response untouched.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.antivirus.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.Antivirus;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetEmailAntivirusConfigUseCase extends AbsUseCase<Response<Antivirus>> {

    private EmailAntivirusRepository repository;
    private AntivirusRequestParameter parameter;

    public GetEmailAntivirusConfigUseCase(EmailAntivirusRepository repository, AntivirusRequestParameter parameter) {
        this.repository = repository;
        this.parameter = parameter;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<Antivirus> executeBackgroundWork() throws UseCaseException, IOException {
        return repository.getEmailAntivirusConfig(parameter);
    }
}

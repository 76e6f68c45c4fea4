/*
 * Fetches the mandate list of one user as a use case: executeBackgroundWork hands the user id
 * given at construction to the MandateRepository and returns its Response unchanged, while
 * getMethod tags the call as a GET for the AbsUseCase machinery.
 */
package com.melvelia.nem.ui.myaccount.mandate.domain;

import com.melvelia.nem.ui.myaccount.mandate.domain.data.Mandate;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

/**
 * UseCase to GET mandate.
 * Need to be executed to fetch mandate from server
 */
public class GetMandateUseCase extends AbsUseCase<Response<List<Mandate>>> {

    private MandateRepository mandateRepository;
    private String userId;

    public GetMandateUseCase(MandateRepository mandateRepository,String userId) {
        this.mandateRepository = mandateRepository;
        this.userId = userId;
    }

    @Override
    protected Response<List<Mandate>> executeBackgroundWork() throws UseCaseException, IOException {
        // Any UseCaseException thrown by the repository propagates out unchanged.
        return mandateRepository.getMandate(userId);
    }

    @Override
    public AbsUseCase.Method getMethod() {
        return AbsUseCase.Method.GET;
    }
}

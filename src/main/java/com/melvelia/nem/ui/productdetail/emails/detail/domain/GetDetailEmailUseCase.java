/*
 * Fetches one email account's details as a use case. The repository and both ids are stored at
 * construction and used when the base class runs the background work, so each instance serves one
 * request.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.EmailProduct;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetDetailEmailUseCase extends AbsUseCase<Response<EmailProduct>> {

    private DetailEmailRepository detailEmailRepository;
    private String userId;
    private String emailId;

    public GetDetailEmailUseCase(DetailEmailRepository detailEmailRepository,
                                 String userId, String emailId) {
        this.detailEmailRepository = detailEmailRepository;
        this.userId = userId;
        this.emailId = emailId;
    }

    @Override
    public Method getMethod() {
        // Declares GET to the base class; the request itself is built by the repository.
        return Method.GET;
    }

    @Override
    protected Response<EmailProduct> executeBackgroundWork() throws UseCaseException, IOException {
        // Returns the raw Retrofit response, so the caller must check the HTTP status and a
        // possibly null body.
        return detailEmailRepository.getDetailEmail(userId, emailId);
    }
}

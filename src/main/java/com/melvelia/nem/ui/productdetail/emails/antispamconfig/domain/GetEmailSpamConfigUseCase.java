/*
 * Reads the SpamFilter of one user's email id through AntiSpamConfigRepository. The constructor
 * keeps the repository and both ids, and executeBackgroundWork hands them to getSpamFilter and
 * returns its Retrofit Response untouched.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class GetEmailSpamConfigUseCase extends AbsUseCase<Response<SpamFilter>> {

    private AntiSpamConfigRepository antiSpamConfigRepository;

    private String userId;

    private String emailId;

    public GetEmailSpamConfigUseCase(AntiSpamConfigRepository antiSpamConfigRepository, String userId, String emailId) {
        this.antiSpamConfigRepository = antiSpamConfigRepository;
        this.userId = userId;
        this.emailId = emailId;
    }

    @Override
    public Method getMethod() {
        return Method.GET;
    }

    @Override
    protected Response<SpamFilter> executeBackgroundWork() throws UseCaseException, IOException {
        // The Response is not inspected here; AntiSpamEmailsPresenter reads its body directly in
        // the success callback.
        return antiSpamConfigRepository.getSpamFilter(userId, emailId);
    }
}

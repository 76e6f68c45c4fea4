/*
 * Sends a changed SpamFilter back for one user's email id. The constructor keeps the repository,
 * both ids and the filter, and executeBackgroundWork calls updateAntiSpamFilter with them,
 * returning a Response with no body. It reports PATCH as its method.
 */
package com.melvelia.nem.ui.productdetail.emails.antispamconfig.domain;

import com.melvelia.nem.ui.productdetail.emails.domain.data.SpamFilter;
import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateSpamFilterConfigUseCase extends AbsUseCase<Response<Void>> {

    private AntiSpamConfigRepository antiSpamConfigRepository;

    private String userId;

    private String emailId;

    private SpamFilter spamFilter;

    public UpdateSpamFilterConfigUseCase(AntiSpamConfigRepository antiSpamConfigRepository, String userId, String emailId, SpamFilter spamFilter) {
        this.antiSpamConfigRepository = antiSpamConfigRepository;
        this.userId = userId;
        this.emailId = emailId;
        this.spamFilter = spamFilter;
    }

    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        return antiSpamConfigRepository.updateAntiSpamFilter(userId, emailId, spamFilter);
    }

    @Override
    public Method getMethod() {
        return Method.PATCH;
    }

    @Override
    public boolean isOpenNewScreen() {
        return false;
    }
}

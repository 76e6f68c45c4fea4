/*
 * Stores whether a user wants offers for one email account, as a use case that the base class runs
 * in the background. All inputs are captured at construction and passed unchanged to the
 * repository's update call.
 */
package com.melvelia.nem.ui.productdetail.emails.detail.domain;

import com.melvelia.nem.usecase.AbsUseCase;
import com.melvelia.nem.usecase.UseCaseException;

import java.io.IOException;

import retrofit2.Response;

public class UpdateSubscribeOfferUseCase extends AbsUseCase<Response<Void>> {

    private DetailEmailRepository detailEmailRepository;
    private String userId;
    private String emailId;
    private boolean isSubscribe;

    public UpdateSubscribeOfferUseCase(DetailEmailRepository detailEmailRepository,
                                       String userId, String emailId,
                                       boolean isSubscribe) {
        this.detailEmailRepository = detailEmailRepository;
        this.userId = userId;
        this.emailId = emailId;
        this.isSubscribe = isSubscribe;
    }


    @Override
    protected Response<Void> executeBackgroundWork() throws UseCaseException, IOException {
        // Sends the stored flag as the desired final state, so running the same instance twice
        // gives the same server result.
        return detailEmailRepository.updateSubscribeOffer(userId, emailId, isSubscribe);
    }

    @Override
    public Method getMethod() {
        // Declares PUT to the base class, which fits a call that sets a whole value rather than
        // changing part of it.
        return Method.PUT;
    }

    @Override
    public boolean isOpenNewScreen() {
        // Returns false so the base class treats this as an in-place update rather than a call
        // that leads to a new screen.
        return false;
    }
}

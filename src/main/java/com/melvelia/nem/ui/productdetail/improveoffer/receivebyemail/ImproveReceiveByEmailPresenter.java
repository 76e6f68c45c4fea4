/*
 * Overrides the generic email presenter so that the request goes to the improve-offer endpoint
 * through APIImproveByEmailRepository. Once the use case succeeds, it returns to the previous
 * screen.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyemail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailPresenter;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailUseCase;

public class ImproveReceiveByEmailPresenter extends ReceiveByEmailPresenter {

    ImproveReceiveByEmailPresenter(InputEmailView pView, AbsFragment pParentFragment) {
        super(pView, pParentFragment);
    }

    @Override
    protected void executePutEmailActivation(ReceiveByEmailParam request) {

        // A new repository is built for each request, and only the success callback is set here.
        mUseCaseHandler.newUseCaseCall(new ReceiveByEmailUseCase(new APIImproveByEmailRepository(), request))
                .execute(response -> mView.backToPreviousScreen());
    }

    @Override
    protected void cancelRequest() {
        //no op
    }
}

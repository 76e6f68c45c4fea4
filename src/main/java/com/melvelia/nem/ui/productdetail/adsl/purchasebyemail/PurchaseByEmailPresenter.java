/*
 * Plugs the ADSL IP purchase into ReceiveByEmailPresenter. When the base presenter asks for the
 * email activation to run, this class executes a ReceiveByEmailUseCase over a new
 * APIPurchaseByEmailRepository.
 */
package com.melvelia.nem.ui.productdetail.adsl.purchasebyemail;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.inputemail.InputEmailView;
import com.melvelia.nem.ui.genericviews.receivebyemail.ReceiveByEmailPresenter;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailParam;
import com.melvelia.nem.ui.genericviews.receivebyemail.domain.ReceiveByEmailUseCase;

class PurchaseByEmailPresenter extends ReceiveByEmailPresenter {

    /**
     * Constructor.
     * @param emailView the inputEmailView
     */
    PurchaseByEmailPresenter(InputEmailView emailView, AbsFragment absFragment) {
        super(emailView, absFragment);
    }

    @Override
    protected void executePutEmailActivation(ReceiveByEmailParam params) {
        ReceiveByEmailUseCase useCase = new ReceiveByEmailUseCase(new APIPurchaseByEmailRepository(), params);
        // Only a success listener is attached, so failures take mUseCaseHandler's default error
        // path. On success the view returns to the previous screen.
        mUseCaseHandler.newUseCaseCall(useCase).execute(response -> mView.backToPreviousScreen());
    }

    @Override
    protected void cancelRequest() {
        // do nothing
    }
}

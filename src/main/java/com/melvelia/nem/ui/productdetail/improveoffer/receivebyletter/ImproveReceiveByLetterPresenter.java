/*
 * Points the generic letter presenter at the improve-offer endpoint. The request runs as a use
 * case over APIImproveByLetterRepository, server validation errors go to handleServerValidator,
 * and on success the view shows its confirmation and goes back.
 */
package com.melvelia.nem.ui.productdetail.improveoffer.receivebyletter;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterUseCase;

public class ImproveReceiveByLetterPresenter extends ReceiveByLetterPresenter {

    ImproveReceiveByLetterPresenter(AbsFragment pFragment, ImproveReceiveByLetterFragment view) {
        // The arguments reach super in swapped order, with the view first.
        super(view, pFragment);
    }


    @Override
    public void executePurchaseADSLByLetter(ReceiveByLetterParam pParam) {
        // A new repository is built for each call, and the error listener is registered before
        // execute is called.
        mUseCaseHandler.newUseCaseCall(new ReceiveByLetterUseCase(new APIImproveByLetterRepository(), pParam))
                .errorListener((exception, useCase) -> handleServerValidator(exception))
                .execute(response -> mView.showSuccessMessageAndBackToPreviousScreen());
    }
}

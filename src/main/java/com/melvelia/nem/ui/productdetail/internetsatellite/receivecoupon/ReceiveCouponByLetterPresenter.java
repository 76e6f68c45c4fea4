/*
 * Presenter for the coupon-by-letter screen. It keeps the generic letter flow but sends the
 * request through APIReceiveCouponByLetterRepository.
 */
package com.melvelia.nem.ui.productdetail.internetsatellite.receivecoupon;

import com.melvelia.nem.ui.common.fragment.AbsFragment;
import com.melvelia.nem.ui.genericviews.receivebycourrier.ReceiveByLetterPresenter;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterParam;
import com.melvelia.nem.ui.genericviews.receivebycourrier.domain.ReceiveByLetterUseCase;

class ReceiveCouponByLetterPresenter extends ReceiveByLetterPresenter {

    /**
     * Parameters arrive as (fragment, view) but are handed to the base as (view, fragment). The
     * only shown caller passes the same object for both.
     */
    ReceiveCouponByLetterPresenter(AbsFragment fragment, ReceiveCouponByLetterFragment view) {
        super(view, fragment);
    }

    @Override
    public void executePurchaseADSLByLetter(ReceiveByLetterParam param) {
        mUseCaseHandler.newUseCaseCall(new ReceiveByLetterUseCase(new APIReceiveCouponByLetterRepository(), param))
                .errorListener((throwable, useCase) -> handleServerValidator(throwable))
                .execute(response -> mView.showSuccessMessageAndBackToPreviousScreen());
    }
}
